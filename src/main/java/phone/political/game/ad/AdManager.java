/*
 * Lazily created singleton that loads and shows ads through the TTAdNative of the initialized ad
 * SDK. It handles full-screen videos, which can be preloaded one at a time into fullScreenAd,
 * express banners placed into a caller's container, and popup ads spaced out by AdConfig's
 * counters. The host is whatever setActivity last stored, so callers chain setActivity(...) before
 * each show call. Outcomes are reported only on the default EventBus: AdCloseEvent when a popup
 * closes, fails or is skipped, and AdDialogCloseEvent when a video request is skipped.
 */
package phone.political.game.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ayx002.ayx.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import phone.political.game.App;

/**
 * 广告管理器，包括弹窗、全屏视频和底部横幅等
 */
public class AdManager {
    private static AdManager instance;
    private TTAdNative mAdNative;
    /**
     * Host used to show ads and build dialogs; each setActivity call replaces it.
     */
    private Activity activity;
    /**
     * A preloaded full-screen video waiting to be shown, or null. loadFullScreenAd(false) sets it,
     * and it is cleared when that ad closes.
     */
    private TTFullScreenVideoAd fullScreenAd;

    private AdManager() {
        mAdNative = AdSdkInitializer.getAdManager().createAdNative(App.getContext());
    }

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * Creates the single instance on first use without any locking. It also rebuilds mAdNative
     * whenever that is null. If AdSdkInitializer.init has not run, getAdManager throws inside the
     * constructor and no instance is stored.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.mAdNative == null) {
            instance.mAdNative = AdSdkInitializer.getAdManager().createAdNative(App.getContext());
        }

        return instance;
    }

    /**
     * With a cached video, it attaches a close listener and shows that video right away. With no
     * cache, it calls loadFullScreenAd(true), which loads a video and then shows it.
     */
    private void showFullScreenAd() {
        if (fullScreenAd == null) {
            // 没有缓存的广告时，加载完成后立即展示
            loadFullScreenAd(true);
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");

                    // fullScreenAd用完必须要设置为null
                    fullScreenAd = null;
                    // fullScreenAd is already null here, so any request made in response to this
                    // event loads a fresh video instead of replaying the closed one; after that a
                    // new preload begins.
                    postAdCloseEvent();

                    // 既然创建了loadFullScreenAd的缓存 那么需要在广告关闭后重新加载缓存
                    loadFullScreenAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            // 调用展示广告
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    // 视频全屏广告
    public void showFullScreenVideo() {
        // A refused request posts AdDialogCloseEvent here, not AdCloseEvent, so only listeners of
        // that event react.
        if (mAdNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postAdDialogCloseEvent();
            return;
        }
        // Only a count of 0 loads a video, and incrementing first makes the next calls count up
        // toward the wrap at videoCap + 1.
        if (AdConfig.videoCount == 0) {
            // 需要给videoCount + 1，以便下次计数不会为0
            AdConfig.videoCount++;

            // The popup download type is passed when download mode is zero, and no popup otherwise.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getInterstitialSlotId()).setDownloadType(AdConfig.downloadMode == 0 ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP).setExpressViewAcceptedSize(500, 500)// 期望模板广告view的size,单位dp
                    .setSupportDeepLink(true).setOrientation(1).build();

            // Loads from the interstitial slot and shows the video as soon as it arrives, without
            // touching the fullScreenAd cache; a load error is only logged.
            mAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    ad.showFullScreenVideoAd(activity);
                }

                @Override
                public void onFullScreenVideoCached() {

                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

                }
            });
        } else {
            AdConfig.videoCount++;

            if (AdConfig.videoCount == (AdConfig.videoCap + 1)) {
                AdConfig.videoCount = 0;
            }
            postAdDialogCloseEvent();
        }
    }

    /**
     * When showImmediate is true, the loaded ad gets a close listener and is shown at once. When
     * it is false, the ad is only stored in fullScreenAd for the next showFullScreenAd. Each close
     * path calls loadFullScreenAd(false) to refill the cache.
     */
    public void loadFullScreenAd(boolean showImmediate) {
        // 创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getFullScreenSlotId()).setDownloadType(AdConfig.downloadMode == 0 ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP).build();

        mAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!showImmediate) {
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");

                            postAdCloseEvent();

                            // 既然创建了loadFullScreenAd的缓存 那么需要在广告关闭后重新加载缓存
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });

                    // 既然是立马需要播放的，当然是进行展示
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);

                // Only an immediate request has a screen waiting, so only then is a failure
                // reported as a close. A failed preload leaves fullScreenAd null, and the next
                // show loads directly.
                if (showImmediate) {
                    postAdCloseEvent();
                }
            }
        });
    }

    /**
     * Returns this so the show call can be chained onto it.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;

        return this;
    }

    // 底部banner
    public void showBannerAd(ViewGroup container) {
        // A skipped banner posts no event and leaves the container unchanged.
        if (!AdConfig.adsEnabled || AdConfig.adsBlocked) {
            return;
        }

        // Requests up to 3 ads at an accepted size of 600x90 dp, but only the first ad returned is
        // used.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getBannerSlotId()).setSupportDeepLink(true).setDownloadType(AdConfig.downloadMode == 0 ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP).setAdCount(3).setExpressViewAcceptedSize(600, 90)// 期望模板广告view的size,单位dp
                .build();

        mAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {/* ad[0] -> Banner Ad*/
                if (ads == null || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd bannerAd = ads.get(0);
                // The banner rotates every 15 seconds, given in milliseconds as 15 * 1000.
                bannerAd.setSlideIntervalTime(15 * 1000);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces whatever the container already holds, so
                        // repeated calls leave a single banner.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });

                //dislike设置
                DislikeInfo dislikeInfo = bannerAd.getDislikeInfo();
                // The custom dislike dialog is attached only when the ad offers at least one
                // filter word. Picking any word empties the container, which removes the banner.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setSelectedListener(new DislikeDialog.FilterWordSelectedListener() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            container.removeAllViews();
                        }
                    });
                    dislikeDialog.setDismissListener(new DislikeDialog.DislikeDismissListener() {
                    });
                    bannerAd.setDislikeDialog(dislikeDialog);
                }
                // 记得渲染
                bannerAd.render();
            }
        });
    }

    // 弹窗广告
    public void showPopupAd() {
        // Blocked or unavailable requests post AdCloseEvent so the waiting screen still gets
        // onAdFinished.
        if (mAdNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postAdCloseEvent();
            return;
        }
        // Uses the same wrap-around counter as showFullScreenVideo, but on popupCount. A skipped
        // call posts AdCloseEvent straight away.
        if (AdConfig.popupCount == 0) {
            AdConfig.popupCount++;
            showFullScreenAd();
        } else {
            AdConfig.popupCount++;
            if (AdConfig.popupCount == (AdConfig.popupCap + 1)) {
                AdConfig.popupCount = 0;
            }
            postAdCloseEvent();
        }
    }

    /**
     * Same as showPopupAd, except that on a zero count it first shows a dialog that cannot be
     * dismissed by tapping outside. popupCount advances only when the user agrees to watch.
     */
    public void showPopupAdWithDialog() {
        if (mAdNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postAdCloseEvent();
            return;
        }

        if (AdConfig.popupCount == 0) {
            // 先弹出对话框询问是否观看广告
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示").setMessage("观看广告可以解锁所有功能哦！").setIcon(R.mipmap.ic_launcher).setCancelable(false).setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AdConfig.popupCount++;
                    showFullScreenAd();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling leaves popupCount at 0, so the next call shows the dialog again.
                    dialog.cancel();
                }
            }).create().show();
        } else {
            AdConfig.popupCount++;

            if (AdConfig.popupCount == (AdConfig.popupCap + 1)) {
                AdConfig.popupCount = 0;
            }
            postAdCloseEvent();
        }
    }
}
