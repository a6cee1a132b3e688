// Stand-in for the Pangle (CSJ) ad SDK entry point: init reports success later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean initSuccess;

    /**
     * Init always succeeds here, unlike the Pangle SDK, which can call fail.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        post(() -> {
            initSuccess = true;
            callback.success();
        }, 0);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
