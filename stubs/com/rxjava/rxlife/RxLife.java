// Stand-in for RxLife for RxJava3 (com.rxjava.rxlife.RxLife): binds an Observable to a LifecycleOwner, delivering on the main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
