package bus;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * App-wide event bus: post an event, and every subscriber of its type receives it.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> type) {
        return bus.ofType(type);
    }
}
