package com.r631124414.wde.component;

import com.r631124414.wde.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * App-wide event bus. An event reaches only the subscribers of its class that are subscribed when
 * it is posted.
 */
public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized lets post be called from several threads at once, which a bare
        // PublishProcessor does not allow.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    /**
     * The holder class makes the single bus lazily and thread-safely, on the first getDefault
     * call.
     */
    private static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }

    public void post(Object event) {
        // If no subscriber of its class is listening, the event is dropped and never replayed
        // later.
        bus.onNext(event);
    }

    /**
     * The events of one class, on the posting thread.
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * Subscribes to the events of one class, delivered on the main thread.
     */
    public <T> Disposable toDefaultFlowable(Class<T> eventType, Consumer<T> act) {
        // The returned Disposable must be disposed, for example through addSubscribe, or the
        // consumer stays subscribed to the bus.
        return toFlowable(eventType).compose(RxUtil.<T>rxSchedulerHelper()).subscribe(act);
    }
}
