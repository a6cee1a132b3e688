/*
 * Drives the launcher screen against a mock HTTP config server and checks what it decides: which
 * slot ids it stores, whether ads end up blocked, the download mode and the two caps, and whether
 * it shows a splash or jumps straight to the main screen. Most tests go through run, which resets
 * app state, optionally seeds an app id and slot entries, builds the JSON reply with cfg and hands
 * it to serve. serve starts the server, launches the class held in type and waits for a decision.
 * It then records the request count and body into requests and key, and checks that the splash and
 * the next screen agree with adsBlocked.
 */
package phone.political.game;

import static org.junit.Assert.*;
import static phone.political.game.ad.AdConfig.*;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ayx002.ayx.R;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import phone.political.game.activty.LauncherActivity;

public class LauncherTest extends AppTestSupport {
    private static final String MAIN = MainActivity.class.getName();
    /**
     * Slot entries that run adds to obj for full runs; the letters come back as app id, reward,
     * full-screen, interstitial, banner and splash slot ids, in that order.
     */
    private static final String SLOTS = "'appName':'a','huawei':'r','vivo':'f','xiaomi':'i','oppo':'b','three':'s',";
    /**
     * Activity class that serve launches; the channel test swaps in the subclass below, and
     * JUnit's new instance per test restores the default for every other test.
     */
    private Class<? extends LauncherActivity> type = LauncherActivity.class;
    /**
     * Body of the first request serve recorded, e.g. key=phone.political.game when the package
     * name is sent.
     */
    private String key;
    /**
     * Requests the server had received by the time the launcher decided; three when every reply
     * fails.
     */
    private int requests;

    /** Channel "huawei" instead of the build's "official". */
    public static class HuaweiLauncher extends LauncherActivity {
        private Resources res;

        @Override
        public Resources getResources() {
            Resources r = super.getResources();
            // Builds the wrapper once and caches it in res, sharing the real assets, metrics and
            // configuration so only the channel string differs.
            return res != null ? res : (res = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                @Override
                public String getString(int id) {
                    // Every other id falls through to the real resources.
                    return id == R.string.channel ? "huawei" : super.getString(id);
                }
            });
        }
    }

    @Test
    public void fetchesConfigShowsSplashThenMain() throws Exception {
        // Seeds an app id; the wait below ends once the launcher has stored the id from the config
        // reply.
        setAppId("1");
        // Cleared so the later check shows that the launcher itself started analytics.
        UMConfigure.isInit = false;
        LauncherActivity a = launch(LauncherActivity.class);
        FrameLayout box = a.findViewById(R.id.splash_container);
        waitUntil(() -> "5000001".equals(getAppId()));
        assertEquals("887000001", getRewardSlotId());
        // At 900 ms nothing is shown and analytics is still off; the next 200 ms crosses the
        // one-second mark.
        idle(900);
        assertEquals(0, box.getChildCount());
        assertFalse(UMConfigure.isInit);
        idle(200); // 1 s after the config: analytics, ad SDK, splash
        assertTrue(UMConfigure.isInit && TTAdSdk.isInitSuccess());
        assertEquals(Arrays.asList("广告", "跳过"), texts(box));
        // The splash is up but the launcher has not moved on; 3 s later it opens the main screen
        // and finishes.
        assertNull(nextStarted());
        idle(3000);
        assertEquals(MAIN, target(nextStarted()));
        assertTrue(a.isFinishing());

        // skipped: click 跳过
        a = launch(LauncherActivity.class);
        FrameLayout box2 = a.findViewById(R.id.splash_container);
        waitUntil(() -> box2.getChildCount() > 0);
        ((ViewGroup) box2.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(MAIN, target(nextStarted()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void blocking() throws Exception {
        // Full runs: with a 500 code or no obj, closeAd alone decides here, 1 blocking and 0 not,
        // and the 500 reply's slots are not applied, so the app id stays the seeded 1.
        run(true, 200, -1, 1, "'status':'1','official':'1.5'");
        assertTrue(adsBlocked);
        run(true, 200, 1, 1, "'status':'0'");
        assertFalse(adsBlocked);
        run(true, 500, 1, 1, "'status':'1'");
        assertTrue(adsBlocked);
        assertEquals("1", getAppId());
        run(true, 500, 0, 1, "'status':'1'");
        assertFalse(adsBlocked);
        run(true, 200, 1, 1, null);
        assertTrue(adsBlocked);
        run(true, 200, 0, 1, null);
        assertFalse(adsBlocked);

        // Runs without slot entries: status 0 with the channel's 1.5 entry blocks even with
        // closeAd 0, and closeAd -1 blocks as in the full run.
        run(false, 200, 0, 1, "'status':'0','official':'1.5'");
        assertTrue(adsBlocked);
        run(false, 200, -1, 1, "'status':'1','official':'1.5'");
        assertTrue(adsBlocked);
        run(false, 200, 1, 1, "'status':'0'");
        assertFalse(adsBlocked);
        run(false, 0, 1, 1, "'status':'1'");
        assertTrue(adsBlocked);
        run(false, 200, 1, 1, null);
        assertTrue(adsBlocked);
        run(false, 200, 0, 1, null);
        assertFalse(adsBlocked);
    }

    @Test
    public void huaweiFollowsCloseAd() throws Exception {
        // Under the other channel, with that channel's 1.5 entry, closeAd 0 and status 1 clear the
        // block, while closeAd -1 or status 0 keep it.
        type = HuaweiLauncher.class;
        run(true, 200, 1, 1, "'status':'1'");
        assertTrue(adsBlocked);
        run(false, 200, 0, 1, "'status':'1','huawei':'1.5'");
        assertFalse(adsBlocked);
        run(false, 200, -1, 1, "'status':'1','huawei':'1.5'");
        assertTrue(adsBlocked);
        run(false, 200, 0, 1, "'status':'0','huawei':'1.5'");
        assertTrue(adsBlocked);
    }

    @Test
    public void modeAndCaps() throws Exception {
        // In these cases status 0 gives mode 0 with caps 10 and 8, mode otherwise follows vacation
        // or a wandoujia entry, and meizu 5 with baidu 7 give caps 5 and 7 while 'x' and empty
        // values give 1 and 1.
        for (boolean full : new boolean[] {true, false}) {
            run(full, 200, 0, 2, "'status':'0'");
            assertCaps(0, 10, 8);
            run(full, 200, 0, 2, "'status':'1','meizu':'5','baidu':'7'");
            assertCaps(2, 5, 7);
            run(full, 200, 0, 2, "'status':'1','meizu':'x','baidu':''");
            assertCaps(2, 1, 1);
            run(full, 200, 0, 0, "'status':'1','meizu':'5','wandoujia':'1'");
            assertCaps(1, 3, 3);
            run(full, 200, 0, 1, "'status':'1','wandoujia':'2'");
            assertCaps(2, 1, 1);
            run(full, 200, 0, 7, "'status':'1'");
            assertCaps(7, 8, 6);
        }
        // With vacation 1 and status 1 the popup cap is 4 when slot entries came along and 3 when
        // they did not.
        run(true, 200, 0, 1, "'status':'1'");
        assertCaps(1, 4, 3);
        run(false, 200, 0, 1, "'status':'1'");
        assertCaps(1, 3, 3);
    }

    @Test
    public void fetchConfigByPackageKeySetsSlots() throws Exception {
        run(true, 200, 0, 1, "'status':'1'");
        assertEquals("key=phone.political.game", key);
        assertEquals(Arrays.asList("a", "r", "f", "i", "b", "s"), Arrays.asList(getAppId(), getRewardSlotId(),
                getFullScreenSlotId(), getInterstitialSlotId(), getBannerSlotId(), getSplashSlotId()));
        // After a reset with the reward slot emptied, the request still sends the package key and
        // the reply refills the slot.
        resetApp();
        setRewardSlotId("");
        serve(cfg(200, 0, 1, SLOTS + "'status':'1'"));
        assertEquals("key=phone.political.game", key);
        assertEquals("r", getRewardSlotId());
        // A run without slot entries sends the stored app id as the key and keeps the placeholder
        // ids, even though the reply carries slot entries.
        run(false, 200, 0, 1, SLOTS + "'status':'1'");
        assertEquals("key=YOUR_APP_ID", key);
        assertEquals("YOUR_APP_ID|YOUR_REWARD_SLOT_ID", getAppId() + "|" + getRewardSlotId());
    }

    @Test
    public void threeFailedTriesThenGoesOn() throws Exception {
        for (boolean full : new boolean[] {true, false}) {
            resetApp();
            if (full) setAppId("1");
            // Every request gets HTTP 500; the launcher stops after three tries and shows the
            // splash, seeded app id or not.
            serve(null);
            assertEquals(3, requests);
            assertFalse(adsBlocked); // went on to the splash with the slots it had
        }
    }

    private void assertCaps(int mode, int popup, int video) {
        assertEquals(Arrays.asList(mode, popup, video), Arrays.asList(downloadMode, popupCap, videoCap));
    }

    /**
     * Swaps single quotes for double, so cfg(200, 1, 1, "'status':'0'") gives
     * {"code":200,"closeAd":1,"vacation":1,"obj":{"status":"0"}}; a null obj leaves the obj key
     * out.
     */
    private static String cfg(int code, int closeAd, int vacation, String obj) {
        return ("{'code':" + code + ",'closeAd':" + closeAd + ",'vacation':" + vacation
                + (obj == null ? "" : ",'obj':{" + obj + "}") + "}").replace('\'', '"');
    }

    /** full: no slots known yet, so the launcher takes fetchConfig (package key). */
    private void run(boolean full, int code, int closeAd, int vacation, String obj) throws Exception {
        // Resets first so slot ids and flags from a previous run don't carry over.
        resetApp();
        if (full) {
            setAppId("1");
            // Slot entries are added only to a present obj, so a null obj stays absent.
            obj = obj == null ? null : SLOTS + obj;
        }
        serve(cfg(code, closeAd, vacation, obj));
    }

    /** Serves json (null: HTTP 500 to every request) and runs the launcher until it shows the splash or leaves. */
    private void serve(String json) throws Exception {
        MockWebServer web = new MockWebServer();
        if (json == null) {
            ((QueueDispatcher) web.getDispatcher()).setFailFast(new MockResponse().setResponseCode(500));
        } else {
            web.enqueue(new MockResponse().setBody(json));
        }
        web.start();
        // Points the launcher's config request at this server, as the key and request checks below
        // show.
        System.setProperty("api.baseUrl", web.url("/").toString());
        ActivityController<? extends LauncherActivity> c = Robolectric.buildActivity(type).setup();
        FrameLayout box = c.get().findViewById(R.id.splash_container);
        // Either outcome ends the wait: finishing means the launcher left, and a child in the
        // container means the splash is up.
        waitUntil(() -> c.get().isFinishing() || box.getChildCount() > 0);
        // Counted before takeRequest, which reads the first recorded request's body.
        requests = web.getRequestCount();
        key = web.takeRequest().getBody().readUtf8();
        web.shutdown();
        // blocked ads: straight to MainActivity, no splash; otherwise the splash waits in its container
        assertEquals(adsBlocked, MAIN.equals(target(nextStarted())));
        assertEquals(adsBlocked ? 0 : 1, box.getChildCount());
        // Tears the screen down so it doesn't outlive this run.
        c.pause().stop().destroy();
    }
}
