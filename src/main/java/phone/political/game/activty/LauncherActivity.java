/*
 * Runs the startup splash flow. initView picks one of two remote config requests; each fills
 * static AdConfig fields and then calls onConfigReady, which waits one second and runs initAdSdk.
 * initAdSdk either goes straight to the main screen or sets up analytics and the ad SDK, then
 * loads one splash ad into the container. A blocked config, an SDK init failure, a load error, the
 * 3000 ms timeout, a skip and the end of the ad each lead to goToMain. Both requests share
 * retryCount, and the decisions live in AdConfig rather than in this instance.
 */
package phone.political.game.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ayx002.ayx.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import phone.political.game.MainActivity;
import phone.political.game.ad.AdConfig;
import phone.political.game.ad.AdScreenUtils;
import phone.political.game.ad.AdSdkInitializer;
import phone.political.game.base.BaseActivity;
import phone.political.game.entity.AdConfigModel;

/**
 * Splash Ad Activity
 */
public class LauncherActivity extends BaseActivity {
    // Ad container
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Nothing in this class sets this to true; when it is true, loadSplashAd asks for four fifths
     * of the computed express and image heights.
     */
    private boolean shrinkSplash = false;

    /**
     * Created anew on each loadSplashAd call from the SDK's ad manager, so it needs the SDK to be
     * initialized first.
     */
    private TTAdNative adNative;

    /**
     * Shared by both config requests and never reset. Starting at 1, the check in onError allows
     * two retries, so three requests in total.
     */
    private int retryCount = 1;

    /**
     * Common exit of the splash flow. The finish call uses this class's override, so the switch to
     * the main screen has no transition animation.
     */
    private void goToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    private void fetchConfigByChannel() {
        // Sends the app id stored earlier as the key. RxLife.toMain delivers the callbacks on the
        // main thread, tied to this activity's lifecycle, so the Handler created in onConfigReady
        // gets the main looper.
        RxHttp.postForm("api/queryConfigByKey").add("key", AdConfig.getAppId()).asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel result) {
                // Decided in three steps. With status "0" and the channel's value equal to "1.5",
                // ads are blocked. Otherwise, for a closeAd of -1 or a channel outside the two
                // listed, the "1.5" value alone decides. For the two listed channels with any
                // other closeAd, only closeAd == 1 blocks. Example: a listed channel, closeAd 0
                // and status "1" gives not blocked.
                boolean adsBlocked = false;
                if (result.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = result.getObj();
                    if (obj != null) {
                        String status = obj.get("status");
                        // The channel name from resources is used as a key into obj, so each
                        // channel has its own entry in the config map.
                        if ("0".equals(status) && ("1.5".equalsIgnoreCase(obj.get(getString(R.string.channel))))) {
                            adsBlocked = true;
                        } else {
                            String channel = getString(R.string.channel);
                            // Status "0" with a channel value other than "1.5" also ends up here,
                            // so the same channel rule applies to it.
                            if (result.getCloseAd() == -1 || (!"huawei".equals(channel) && !"vivo".equals(channel))) {
                                adsBlocked = ("1.5".equalsIgnoreCase(obj.get(getString(R.string.channel))));
                            } else {
                                adsBlocked = result.getCloseAd() == 1;
                            }
                        }
                        // The vacation value is the download mode, and the mode picks the default
                        // caps. Status "0" forces mode 0 with caps 10 and 8, whatever vacation
                        // says.
                        AdConfig.downloadMode = result.getVacation();
                        if ("0".equals(status)) {
                            AdConfig.downloadMode = 0;
                            AdConfig.popupCap = 10;
                            AdConfig.videoCap = 8;
                        } else {
                            switch (AdConfig.downloadMode) {
                                case 0:
                                    AdConfig.popupCap = 10;
                                    AdConfig.videoCap = 8;
                                    break;
                                case 1:
                                    AdConfig.popupCap = 3;
                                    AdConfig.videoCap = 3;
                                    break;
                                case 2:
                                    AdConfig.popupCap = 1;
                                    AdConfig.videoCap = 1;
                                    break;
                                // A mode outside 0 to 2 keeps the mode but leaves both caps at
                                // their earlier values. loadSplashAd treats any non-zero mode as
                                // no-popup.
                                default:
                                    break;
                            }
                        }

                        // The numeric overrides run after the mode defaults, so they replace them.
                        // An empty or missing value keeps the default. A value that does not parse
                        // is logged and also keeps it.
                        String meizu = obj.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.popupCap = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.videoCap = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // Download mode override
                        String wandoujia = obj.get("wandoujia");
                        // The mode override runs last, so it beats both numeric overrides.
                        // Example: vacation 0, cap overrides "5" and "6", override "2" gives mode
                        // 2 with caps 1 and 1.
                        if ("1".equals(wandoujia)) {
                            AdConfig.downloadMode = 1;
                            AdConfig.popupCap = 3;
                            AdConfig.videoCap = 3;
                        } else if ("2".equals(wandoujia)) {
                            AdConfig.downloadMode = 2;
                            AdConfig.popupCap = 1;
                            AdConfig.videoCap = 1;
                        }
                    } else {
                        // obj is null: use top-level closeAd
                        adsBlocked = result.getCloseAd() == 1;
                    }
                } else {
                    // A non-success code leaves the mode and caps as they were and decides only
                    // the blocking, from closeAd.
                    adsBlocked = result.getCloseAd() == 1;
                }
                // Written once after every branch, then onConfigReady runs. This is the only
                // success path forward.
                AdConfig.adsBlocked = adsBlocked;
                onConfigReady();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Config fetch failed after 2 retries: proceed with existing config
                if (retryCount > 2) {
                    onConfigReady();
                } else {
                    retryCount++;
                    fetchConfigByChannel();
                }
            }
        });
    }


    /**
     * Analytics start only on the path where ads are not blocked; initAdSdk is the only caller.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //Collect page statistics automatically
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    /**
     * Reads the final blocking decision, which onConfigReady may have forced to true. A blocked
     * config skips both analytics and the ad SDK.
     */
    private void initAdSdk() {
        if (!AdConfig.adsBlocked) {
            // Initialize UMeng analytics
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // If the SDK was already initialized, the splash ad loads at once without another
            // init.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                // Initialize the Ad SDK
                AdSdkInitializer.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // SDK init failed, go to main activity
                        AdConfig.adsBlocked=true;
                        goToMain();
                    }
                });

            }

        } else {
            goToMain();
        }
    }

    /**
     * Works out the accepted ad sizes from the screen helpers, then requests one splash ad,
     * waiting at most 3000 ms. Each failure callback leaves for the main screen.
     */
    private void loadSplashAd() {
        float expressViewWidth;
        float expressViewHeight;
        expressViewWidth = AdScreenUtils.getExpressWidth(this);
        int imageAcceptedWidth = AdScreenUtils.getImageWidth(this);
        int imageAcceptedHeight = AdScreenUtils.getImageHeight(this);
        expressViewHeight = AdScreenUtils.getExpressHeight(this, imageAcceptedHeight);

        if(shrinkSplash){
            // Example: a computed height of 1000 becomes 800, and an image height of 1000 becomes
            // (int) 800.0 = 800.
            expressViewHeight = expressViewHeight * 4.0f / 5.0f;
            imageAcceptedHeight = (int) (imageAcceptedHeight * 4 / 5.0f);
        }
        //Create TTAdNative
        adNative = AdSdkInitializer.getAdManager().createAdNative( this);

        // The popup download type is chosen only for mode 0; modes 1 and 2, and any other value,
        // request no popup.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashSlotId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight)
                .setDownloadType(AdConfig.downloadMode == 0 ?
                        TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();
        //Load the splash ad with a 3000 ms timeout
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMain();
            }

            @Override
            public void onTimeout() {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad returns here, before any interaction listener is set, and this
                // callback does not call goToMain.
                if (splashAd == null) {
                    return;
                }
                //Add the splash view to the container
                View view = splashAd.getSplashView();
                // The view is attached only while the activity is not finishing. Clearing the
                // container first keeps it to one ad view, and without a view the flow leaves for
                // the main screen.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If ads are blocked, disable click
                    if (AdConfig.adsBlocked) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMain();
                }

                //Go to the main screen when the ad is skipped or over
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMain();
                    }
                });
                // The download listener is attached only for ads that start an app download. Its
                // callbacks do nothing except set hasShow on the first active download.
                if (splashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    splashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                    });
                }


            }
        }, 3000);



    }

    /**
     * Load remote config. retryCount initialized to 1, Retry 3 times（1 initial + 2 retries）
     */
    private void fetchConfig() {
        // Uses a fixed key rather than the stored app id. Besides blocking and caps, it stores the
        // app id and all five slot ids from obj entries, so a later launch can take the channel
        // request.
        RxHttp.postForm("api/queryConfigByKey").add("key", "phone.political.game").asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel result) {
                boolean adsBlocked;
                if (result.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = result.getObj();
                    if (obj != null) {
                        AdConfig.setAppId(obj.get("appName"));
                        AdConfig.setRewardSlotId(obj.get("huawei"));
                        AdConfig.setFullScreenSlotId(obj.get("vivo"));
                        AdConfig.setInterstitialSlotId(obj.get("xiaomi"));
                        AdConfig.setBannerSlotId(obj.get("oppo"));
                        AdConfig.setSplashSlotId(obj.get("three"));

                        // Only huawei and vivo follow closeAd, unless it is -1
                        String channel = getString(R.string.channel);
                        // The same channel rule as the channel request, minus that request's
                        // status "0" pre-check. Here status does not affect blocking.
                        if (result.getCloseAd() == -1 || (!"huawei".equals(channel) && !"vivo".equals(channel))) {
                            adsBlocked = ("1.5".equalsIgnoreCase(obj.get(getString(R.string.channel))));
                        } else {
                            adsBlocked = result.getCloseAd() == 1;
                        }
                        AdConfig.adsBlocked = adsBlocked;
                        // Same mode and cap steps as the channel request, except that mode 1 sets
                        // popupCap to 4 here instead of 3.
                        AdConfig.downloadMode = result.getVacation();
                        if ("0".equals(obj.get("status"))) {
                            AdConfig.downloadMode = 0;
                            AdConfig.popupCap = 10;
                            AdConfig.videoCap = 8;
                        } else {
                            switch (AdConfig.downloadMode) {
                                case 0:
                                    AdConfig.popupCap = 10;
                                    AdConfig.videoCap = 8;
                                    break;
                                case 1:
                                    AdConfig.popupCap = 4;
                                    AdConfig.videoCap = 3;
                                    break;
                                case 2:
                                    AdConfig.popupCap = 1;
                                    AdConfig.videoCap = 1;
                                    break;
                                default:
                                    break;
                            }
                        }

                        // Overrides run after the mode defaults and before the mode override, in
                        // the same order as the channel request, so the same precedence applies.
                        String meizu = obj.get("meizu");

                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.popupCap = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.videoCap = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Download mode override
                        String wandoujia = obj.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AdConfig.downloadMode = 1;
                            AdConfig.popupCap = 3;
                            AdConfig.videoCap = 3;
                        } else if ("2".equals(wandoujia)) {
                            AdConfig.downloadMode = 2;
                            AdConfig.popupCap = 1;
                            AdConfig.videoCap = 1;
                        }
                    } else {
                        // obj is null: use top-level closeAd
                        adsBlocked = result.getCloseAd() == 1;
                        AdConfig.adsBlocked = adsBlocked;
                    }
                } else {
                    // A non-success code stores no ids, so the reward slot id can stay empty and
                    // onConfigReady will then block ads.
                    adsBlocked = result.getCloseAd() == 1;
                    AdConfig.adsBlocked = adsBlocked;
                }
                // Proceed with config loaded
                onConfigReady();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Max retries exceeded: proceed with default config
                if (retryCount > 2) {
                    onConfigReady();
                } else {
                    retryCount++;
                    fetchConfig();
                }
            }
        });
    }

    /**
     * With no reward slot id the slots were never loaded, so ads are blocked here. The
     * one-second delay comes before SDK setup; the Handler is bound to the calling thread's
     * looper.
     */
    private void onConfigReady() {
        if (TextUtils.isEmpty(AdConfig.getRewardSlotId())) {
            AdConfig.adsBlocked = true;
        }
        new Handler().postDelayed(this::initAdSdk, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // Started again on top of an existing task: close this duplicate
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
            return;
        }
        // The popup and video counters restart at zero on each launch, while the caps are
        // refreshed by the request that follows.
        AdConfig.popupCount = 0;
        AdConfig.videoCount = 0;
        // An app id of "1" or an empty reward slot id means the ids must be loaded first, so the
        // full request runs. Otherwise only the blocking, mode and caps are refreshed, keyed by
        // the stored app id.
        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getRewardSlotId())) {
            fetchConfig();
        } else {
            fetchConfigByChannel();


        }
    }

    /**
     * Finish without a transition animation
     */
    @Override
    public void finish() {
        // The zero animation ids apply to each finish, including the one inside goToMain and the
        // duplicate check in initView.
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is added, so both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Full screen without title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        //Clear the ad container
        if (mSplashContainer != null) {
            // Detaches the splash ad view so the container holds no ad view after the activity is
            // gone.
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
