// Stand-in for the Pangle SDK's splash ad: a placeholder view that, once shown, reports onAdShow, then onAdTimeOver after 3 s (or onAdSkip from its 跳过 control).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = TTAdManager.placeholder(context, "跳过", v -> end(false));
    }

    private void end(boolean timeOver) {
        AdInteractionListener l = listener;
        listener = null;
        if (l != null && timeOver) {
            l.onAdTimeOver();
        } else if (l != null) {
            l.onAdSkip();
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener l) {
        listener = l;
        // View.post waits until the view is attached to a window.
        view.post(() -> {
            l.onAdShow(view, getInteractionType());
            view.postDelayed(() -> {
                if (view.isAttachedToWindow()) {
                    end(true);
                }
            }, 3000);
        });
    }

    /**
     * A fixed type here; the SDK reports each ad's own.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
