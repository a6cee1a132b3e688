// Stand-in for the Pangle SDK's express (banner) ad: render() reports a placeholder view whose × control shows the dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

public class TTNativeExpressAd {
    private final View view;
    private final float width, height;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        width = slot.expressWidth;
        height = slot.expressHeight;
        view = TTAdManager.placeholder(context, "×", v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (height * context.getResources().getDisplayMetrics().density)));
    }

    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("内容质量差"),
                new FilterWord("屏蔽", new FilterWord("屏蔽该广告"), new FilterWord("屏蔽该类广告"))));
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    /**
     * Render always succeeds here, unlike the Pangle SDK, which can call onRenderFail.
     */
    public void render() {
        ExpressAdInteractionListener l = listener;
        TTAdSdk.post(() -> l.onRenderSuccess(view, width, height), 0);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
