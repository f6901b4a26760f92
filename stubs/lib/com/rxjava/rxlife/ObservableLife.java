// Stand-in for a call bound by rxjava-life: subscribe runs the call off the main thread and hands its
// outcome to the observer on the main thread, unless the activity given to it is finishing or gone.
package com.rxjava.rxlife;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class ObservableLife<T> {
    public interface Call<T> {
        T run() throws Exception;
    }

    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private final Call<T> call;
    private Activity activity;

    public ObservableLife(Call<T> call) {
        this.call = call;
    }

    public ObservableLife<T> to(RxLife life) {
        activity = life.activity;
        return this;
    }

    public void subscribe(DisposableObserver<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        IO.execute(() -> {
            Runnable outcome = outcome(observer);
            main.post(() -> {
                if (activity == null || !activity.isFinishing() && !activity.isDestroyed()) outcome.run();
            });
        });
    }

    private Runnable outcome(DisposableObserver<T> observer) {
        try {
            T value = call.run();
            return () -> {
                observer.onNext(value);
                observer.onComplete();
            };
        } catch (Exception e) {
            return () -> observer.onError(e);
        }
    }
}
