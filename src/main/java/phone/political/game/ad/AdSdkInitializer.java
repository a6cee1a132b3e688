/*
 * Runs the one-time start-up of TTAdSdk with settings built from AdConfig and guards access to its
 * TTAdManager. init must run before getAdManager, which AdManager's constructor calls; otherwise
 * that call throws a RuntimeException.
 */
package phone.political.game.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import phone.political.game.App;

/**
 * 穿山甲广告SDK初始化和管理者
 */
public class AdSdkInitializer {
    /**
     * Set as soon as TTAdSdk.init has been called, whatever its callback later reports. Later init
     * calls are then ignored, and their callbacks are never passed to the SDK.
     */
    private static boolean initialized = false;

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType(4, 1)
                .useTextureView(true) //使用TextureView控件播放视频，默认为SurfaceView，当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查广告报错问题
                .supportMultiProcess(false) //是否支持多进程
                .needClearTaskReset()
                .build();
    }

    private static void initOnce(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            initialized = true;
        }
    }

    // 必须在初始化之后调用
    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initOnce(callback);
    }
}
