package com.r631124414.wde.utils;

import com.r631124414.wde.mvp.model.http.exception.ApiException;
import com.r631124414.wde.mvp.model.http.response.BaseRseponse;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers shared by the presenters: threading, unwrapping the server envelope and the SMS
 * code countdown.
 */
public class RxUtil {

    /**
     * Works on an io thread and delivers on the main thread.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn picks the thread where the work starts, and observeOn the thread
                // where items and errors arrive; each is needed.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Hands on only the data of a successful answer (status 1); any other status ends in an
     * ApiException carrying the server's msg. A success without data just completes.
     */
    public static <T> FlowableTransformer<BaseRseponse<T>, T> handleMMTCResult() {
        return new FlowableTransformer<BaseRseponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseRseponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseRseponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseRseponse<T> response) {
                        // Only status 1 counts as success.
                        if (response.getStatus() != 1) {
                            String msg = response.getMsg();
                            // An empty or missing msg falls back to a fixed text, so the error
                            // always carries a message.
                            return Flowable.error(new ApiException(msg == null || msg.isEmpty() ? "服务器返回错误" : msg));
                        }
                        T data = response.getData();
                        // Flowable.just rejects null, so a missing data ends in onComplete without
                        // any onNext.
                        return data == null ? Flowable.<T>empty() : Flowable.just(data);
                    }
                });
            }
        };
    }

    /**
     * Passes every item through unchanged, so the caller checks the status itself. The raw type
     * lets it serve any Flowable, not only server answers.
     */
    public static <T> FlowableTransformer handleKaiYanResult() {
        return new FlowableTransformer() {
            @Override
            public Publisher apply(Flowable upstream) {
                return upstream;
            }
        };
    }

    /**
     * Emits seconds, count first and 0 last, once a second on the main thread, then completes.
     */
    public static Observable<Integer> countdown(final int seconds) {
        // With no initial delay the first value comes at once. take(seconds + 1) for 3 gives 3, 2,
        // 1, 0 over three seconds. Below -1, take throws.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return seconds - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
