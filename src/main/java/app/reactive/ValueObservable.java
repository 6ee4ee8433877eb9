package app.reactive;

import t4.g0_2;
import t4.z_2;

/**
 * An observable that delivers an initial value to each observer right after subscribing it.
 */
public abstract class ValueObservable<T> extends z_2<T> {

  @Override
  public final void subscribeActual(g0_2<? super T> observer) {
    // The observer is subscribed to the source first, so the initial value is delivered only after
    // that subscription has been made.
    emitTo(observer);
    observer.onNext(initialValue());
  }

  /**
   * The value delivered to each observer right after it has been subscribed.
   */
  public abstract T initialValue();

  /**
   * Subscribes the observer to the underlying source.
   *
   * @param observer the observer that will receive observation events.
   */
  public abstract void emitTo(g0_2<? super T> observer);

  /**
   * Subscribing here reaches only emitTo, so observers never receive initialValue.
   */
  public final z_2<T> skipInitialValue() {
    return new SkipInitialObservable();
  }

  public final class SkipInitialObservable extends z_2<T> {
    @Override
    public void subscribeActual(g0_2<? super T> observer) {
      emitTo(observer);
    }
  }
}
