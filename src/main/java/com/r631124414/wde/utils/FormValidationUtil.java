/*
 * Lazily creates one shared instance with double-checked locking and subscribes a
 * DisposableObserver to a Boolean Observable. The observer forwards each emitted value to a
 * FornOnNext callback, and its onError and onComplete do nothing.
 */
package com.r631124414.wde.utils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class FormValidationUtil {

  private static FormValidationUtil sFormValidationUtil;

  public static FormValidationUtil getIns() {
    if (sFormValidationUtil == null) {
      synchronized (FormValidationUtil.class) {
        if (sFormValidationUtil == null) {
          sFormValidationUtil = new FormValidationUtil();
        }
      }
    }
    return sFormValidationUtil;
  }

  public DisposableObserver<Boolean> setDisposable(Observable<Boolean> observable, final FornOnNext next) {
    DisposableObserver<Boolean> disposable = new DisposableObserver<Boolean>() {
      @Override
      public void onNext(Boolean value) {
        next.onNext(value);
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    };
    // Subscribing here starts the flow at once, and the returned observer is the handle a caller
    // disposes to stop receiving values.
    observable.subscribe(disposable);

    return disposable;
  }

  public interface FornOnNext {
    void onNext(boolean result);
  }
}
