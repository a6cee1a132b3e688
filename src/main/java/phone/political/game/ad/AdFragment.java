/*
 * Fragment counterpart of AdActivity, registered on the default EventBus for its lifetime. It asks
 * AdManager for a popup ad and receives onAdFinished when the matching AdCloseEvent arrives.
 * Before asking, it stores its class name in the shared AdActivity.pendingAdClass, so only the
 * fragment class that asked reacts to the close.
 */
package phone.political.game.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import phone.political.game.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    private boolean dialogShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.pendingAdClass)) {
            AdActivity.pendingAdClass = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (dialogShowing) {
            dialogShowing = false;
        }
    }

    protected void onAdFinished() {}

    protected void showAd() {
        showAdNow();
    }

    protected void showAdNow() {
        // When ads are blocked it finishes at once, so code waiting on onAdFinished still goes on.
        if (AdConfig.adsBlocked) {
            onAdFinished();
            return;
        }
        AdActivity.pendingAdClass = getClass().getName();
        // A nonzero downloadMode shows the popup directly, while 0 first asks the user in a
        // confirmation dialog.
        if (AdConfig.downloadMode != 0) {
            AdManager.getInstance().setActivity(getActivity()).showPopupAd();
        } else {
            AdManager.getInstance().setActivity(getActivity()).showPopupAdWithDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
