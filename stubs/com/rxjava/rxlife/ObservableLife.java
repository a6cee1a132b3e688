// Stand-in for RxLife for RxJava3 (com.rxjava.rxlife.ObservableLife): delivers on the main thread and is disposed when the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bound().subscribe(onNext, onError);
    }

    public final void subscribe(Observer<? super T> observer) {
        bound().subscribe(observer);
    }

    private Observable<T> bound() {
        Binding binding = new Binding();
        return upstream.observeOn(AndroidSchedulers.mainThread()).doFinally(binding::remove).doOnSubscribe(binding::add);
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else AndroidSchedulers.mainThread().scheduleDirect(action);
    }

    private final class Binding implements LifecycleEventObserver {
        private Disposable disposable;

        void add(Disposable d) {
            disposable = d;
            onMain(() -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) d.dispose();
                else owner.getLifecycle().addObserver(this);
            });
        }

        void remove() {
            onMain(() -> owner.getLifecycle().removeObserver(this));
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose();
        }
    }
}
