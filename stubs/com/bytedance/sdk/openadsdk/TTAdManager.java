// Stand-in for the Pangle SDK's ad manager: its ad loader answers every load later on the main thread with one placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        // Every load here succeeds with one placeholder ad on a later main-thread turn and never
        // calls onError, unlike the Pangle SDK, which fetches over the network and can fail.
        return new TTAdNative() {
            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                TTAdSdk.post(() -> {
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                }, 0);
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                TTNativeExpressAd ad = new TTNativeExpressAd(context, adSlot);
                TTAdSdk.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)), 0);
            }

            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                TTSplashAd ad = new TTSplashAd(context);
                TTAdSdk.post(() -> listener.onSplashAdLoad(ad), 0);
            }
        };
    }

    /** A solid panel reading 广告 with a small control in its top right corner. */
    static FrameLayout placeholder(Context context, String control, View.OnClickListener onControl) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFF3A6EA5);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        view.addView(label, new FrameLayout.LayoutParams(-1, -1));
        TextView button = new TextView(context);
        button.setText(control);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 8, 24, 8);
        button.setOnClickListener(onControl);
        view.addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return view;
    }
}
