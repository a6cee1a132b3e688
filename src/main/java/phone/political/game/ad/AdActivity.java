/*
 * Base class for activities that show ads. Each instance is registered on the default EventBus
 * from onCreate to onDestroy. Banner and video requests go to the shared AdManager, with this
 * activity bound as the host. The close events that AdManager posts are handled here.
 */
package phone.political.game.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import phone.political.game.base.BaseActivity;

/**
 * 需要显示广告的Activity请继承此类，此类已经包含对应的功能。
 */
public abstract class AdActivity extends BaseActivity {
    protected boolean adPending = false;
    /**
     * Shared by every AdActivity and AdFragment. It holds the fully qualified class name of the
     * screen waiting for an AdCloseEvent, or null; adClose clears it so one close finishes one
     * waiter.
     */
    public static String pendingAdClass;

    private void showBannerAd(ViewGroup container) {
        if (AdConfig.adsBlocked) {
            return;
        }

        AdManager.getInstance().setActivity(this).showBannerAd(container);
    }

    protected void onAdFinished() {}

    protected void showInterstitialAd() {
        if (AdConfig.adsBlocked) {
            return;
        }
        // Videos are requested only when downloadMode is nonzero, so with the default 0 this
        // method does nothing.
        if (AdConfig.downloadMode != 0) {
            adPending = true;
            AdManager.getInstance().setActivity(this).showFullScreenVideo();
        }
    }

    protected void showAds(ViewGroup bannerContainer) {
        showInterstitialAd();
        showBannerAd(bannerContainer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(pendingAdClass)) {
            pendingAdClass = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) {
            adPending = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
