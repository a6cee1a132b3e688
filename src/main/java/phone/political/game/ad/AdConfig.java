/*
 * Process-wide static ad settings. They hold the SDK app ID and the per-format slot IDs read by
 * AdSdkInitializer and AdManager. They also hold the switches checked before each ad request, and
 * the counters AdManager uses to space popup and video ads apart. Every field is static, so a
 * change applies to all screens at once.
 */
package phone.political.game.ad;

/**
 * 广告配置类
 */
public class AdConfig {

    private static String appId = "YOUR_APP_ID";
    private static String rewardSlotId = "YOUR_REWARD_SLOT_ID";
    private static String fullScreenSlotId = "YOUR_FULL_SCREEN_SLOT_ID";
    private static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";
    private static String splashSlotId = "YOUR_SPLASH_SLOT_ID";
    public static String appKey = "YOUR_APP_KEY";
    // 广告是否开启
    public static boolean adsEnabled = true;
    // 为true时不展示广告
    public static boolean adsBlocked = false;
    // 弹窗广告与插屏广告的间隔次数及计数
    public static int popupCap = 8;
    /**
     * popupCount cycles through 0..popupCap. An ad is tried only when the count is 0; each later
     * request increments it, and reaching popupCap + 1 wraps it to 0. With popupCap 8, the counts
     * go 1,2,…,8,0, so one request in nine shows an ad.
     */
    public static int popupCount = 0;
    /**
     * The same cycle applies to full-screen videos. With videoCap 6, the counts after each call go
     * 1,…,6,0, so one call in seven loads a video.
     */
    public static int videoCap = 6;
    public static int videoCount = 0;
    // 广告下载方式
    public static int downloadMode = 0;

    public static String getAppId() {
        return appId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static String getInterstitialSlotId() {
        return interstitialSlotId;
    }

    public static String getRewardSlotId() {
        return rewardSlotId;
    }

    public static String getFullScreenSlotId() {
        return fullScreenSlotId;
    }

    public static String getSplashSlotId() {
        return splashSlotId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setBannerSlotId(String id) {
        bannerSlotId = id;
    }

    public static void setSplashSlotId(String id) {
        splashSlotId = id;
    }

    public static void setInterstitialSlotId(String id) {
        interstitialSlotId = id;
    }

    public static void setRewardSlotId(String id) {
        rewardSlotId = id;
    }

    public static void setFullScreenSlotId(String id) {
        fullScreenSlotId = id;
    }
}
