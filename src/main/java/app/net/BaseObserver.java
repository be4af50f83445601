/*
 * Each value Retrofit emits goes to onSuccess, which does nothing unless a subclass overrides it;
 * errors are only logged.
 */
package app.net;

import app.util.common.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each answer to onSuccess and logs errors.
 */
public class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        // An answer whose body code is not 200 still arrives here as a value; only connection or
        // parsing failures reach onError.
        onSuccess(value);
    }

    public void onSuccess(T value) {
    }

    @Override
    public void onError(Throwable t) {
        LogUtils.log("BaseObserver", "onError: " + t);
    }

    @Override
    public void onComplete() {
    }
}
