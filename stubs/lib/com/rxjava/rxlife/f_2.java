// Stand-in for a call bound by rxjava-life (shrunk name f_2): c runs the call off the main thread and
// hands its outcome to the observer on the main thread, unless the activity of g is finishing or gone.
package com.rxjava.rxlife;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import g.a.a.g.a;

public class f_2<T> {
    public interface Call<T> {
        T run() throws Exception;
    }

    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private final Call<T> call;
    private Activity activity;

    public f_2(Call<T> call) {
        this.call = call;
    }

    public f_2<T> g(h_2 life) {
        activity = life.activity;
        return this;
    }

    public void c(a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        IO.execute(() -> {
            Runnable outcome = outcome(observer);
            main.post(() -> {
                if (activity == null || !activity.isFinishing() && !activity.isDestroyed()) outcome.run();
            });
        });
    }

    private Runnable outcome(a<T> observer) {
        try {
            T value = call.run();
            return () -> {
                observer.d(value);
                observer.onComplete();
            };
        } catch (Exception e) {
            return () -> observer.onError(e);
        }
    }
}
