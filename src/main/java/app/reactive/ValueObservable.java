package app.reactive;

import io.reactivex.Observer;
import io.reactivex.Observable;

/**
 * An observable that delivers an initial value to each observer right after subscribing it.
 */
public abstract class ValueObservable<T> extends Observable<T> {

  @Override
  public final void subscribeActual(Observer<? super T> observer) {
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
  public abstract void emitTo(Observer<? super T> observer);

  /**
   * Subscribing here reaches only emitTo, so observers never receive initialValue.
   */
  public final Observable<T> skipInitialValue() {
    return new SkipInitialObservable();
  }

  public final class SkipInitialObservable extends Observable<T> {
    @Override
    public void subscribeActual(Observer<? super T> observer) {
      emitTo(observer);
    }
  }
}
