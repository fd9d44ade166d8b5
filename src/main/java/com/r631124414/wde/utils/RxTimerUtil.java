package com.r631124414.wde.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Delayed callbacks on the main thread.
 */
public class RxTimerUtil {

    /**
     * Calls next once on the main thread after the given number of milliseconds.
     */
    public static void timer(long milliseconds, final IRxNext next) {
        // Nothing is returned to cancel with, so next runs even if its screen is already gone.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        // Always 0, the single value Observable.timer emits.
                        next.doNext(number);
                    }
                });
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
