/*
 * Drives the app's ad flow end to end against the stubbed Pangle SDK. Each case launches the main
 * screen, lets the SDK's posted callbacks run with idle, and then checks views, dialogs, started
 * activities and the counters in AdConfig. One case covers the banner's dislike dialog and the
 * consent dialog shown before the popup ad. The other covers the no-dialog mode, the caps on popup
 * and video ads, and blocked ads. The private cached full-screen ad in AdManager is read through
 * reflection to see that it is preloaded and replaced after use.
 */
package phone.political.game.ad;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ayx002.ayx.R;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import phone.political.game.AppTestSupport;
import phone.political.game.MainActivity;
import phone.political.game.activty.ListActivity;

public class AdManagerTest extends AppTestSupport {
    /**
     * This is the screen the 大神讲解 tile opens, and it is compared by class name against the Intents
     * the screen starts.
     */
    private static final String LIST = ListActivity.class.getName();

    /**
     * Opens a private field for reading or writing, so the test can inspect or clear AdManager's
     * cached ad.
     */
    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Before
    public void startAdSdk() {
        initAdSdk();
    }

    @Test
    public void bannerDislikeAndPopupWithConsentDialog() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The stub SDK posts its init, load and render results on the main looper, so the banner
        // exists only after these tasks run.
        idle(10);
        ViewGroup banner = main.findViewById(R.id.bannerView);
        assertEquals(1, banner.getChildCount());
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick(); // the × control
        Dialog dislike = getLatestDialog();
        ListView words = dislike.findViewById(R.id.lv_dislike_custom);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < words.getAdapter().getCount(); i++) {
            names.add(((FilterWord) words.getAdapter().getItem(i)).getName());
        }
        // The stub's third word, 屏蔽, has two options, so the list shows those options in its
        // place: four rows, not three.
        assertEquals(Arrays.asList("不感兴趣", "内容质量差", "屏蔽该广告", "屏蔽该类广告"), names);
        // Row 3 is 屏蔽该类广告. Picking it closes the dialog and takes the ad out of the banner.
        words.performItemClick(null, 3, 3);
        assertFalse(dislike.isShowing());
        assertEquals(0, banner.getChildCount());

        Field cache = field(AdManager.class, "fullScreenAd");
        Object preloaded = cache.get(AdManager.getInstance());
        assertNotNull(preloaded);
        View dstj = main.findViewById(R.id.qibdstj);
        dstj.performClick();
        AlertDialog ask = (AlertDialog) getLatestDialog();
        assertEquals("取消", ask.getButton(BUTTON_NEGATIVE).getText().toString());
        // Declining skips the ad, so the count stays 0 and no screen starts.
        ask.getButton(BUTTON_NEGATIVE).performClick();
        idle(10);
        assertEquals(0, AdConfig.popupCount);
        assertNull(nextStarted());
        dstj.performClick(); // asks again
        ask = (AlertDialog) getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("观看广告", ask.getButton(BUTTON_POSITIVE).getText().toString());
        ask.getButton(BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(1, AdConfig.popupCount);
        assertEquals("大神讲解", nextStarted().getStringExtra("title")); // the home tab went on after the ad closed
        assertNull(AdActivity.pendingAdClass);
        Object reloaded = cache.get(AdManager.getInstance());
        // Using the cached ad triggers a fresh load, so a different object is now cached.
        assertTrue(reloaded != null && reloaded != preloaded);
    }

    @Test
    public void directPopupVideoCapsAndBlocked() throws Exception {
        AdConfig.downloadMode = 1;
        AdConfig.popupCap = 2;
        AdConfig.videoCap = 2;
        MainActivity main = launch(MainActivity.class); // asks for the interstitial video: shown at count 0
        idle(10);
        assertEquals(1, AdConfig.videoCount);
        assertTrue(main.adPending);
        AdManager ads = AdManager.getInstance();
        // With a cap of 2, the video count cycles 0, 1, 2 and back to 0, and an ad shows only at
        // 0. After launch the count is 1, so calls 1 and 2 skip (count 2, then 0) and call 3 shows
        // (count 1).
        for (int i = 1; i <= 3; i++) {
            main.adPending = true;
            ads.showFullScreenVideo();
            idle(10);
            assertEquals(i % 3 == 0, main.adPending); // skipped calls post AdDialogCloseEvent
            assertEquals((i + 1) % 3, AdConfig.videoCount);
        }

        field(AdManager.class, "fullScreenAd").set(ads, null); // none cached yet: loaded and shown at once
        View dstj = main.findViewById(R.id.qibdstj);
        // The popup follows the same cycle. Click 0 shows the ad and opens the list only after the
        // ad closes, clicks 1 and 2 skip straight to the list, and click 3 shows the ad again.
        for (int i = 0; i < 4; i++) {
            dstj.performClick();
            boolean shown = i % 3 == 0;
            assertEquals(shown ? null : LIST, target(nextStarted())); // skipped: close event at once
            idle(10);
            if (shown) {
                assertEquals(LIST, target(nextStarted())); // after the ad closes
            }
            assertEquals((i + 1) % 3, AdConfig.popupCount);
        }
        assertNull(getLatestDialog()); // no consent dialog in this mode

        // With ads blocked, the tile goes straight to the list, both popup calls release a waiting
        // screen, and the video call clears adPending. Neither counter moves.
        AdConfig.adsBlocked = true;
        dstj.performClick();
        assertEquals(LIST, target(nextStarted()));
        for (Runnable call : new Runnable[]{ads::showPopupAd, ads::showPopupAdWithDialog}) {
            AdActivity.pendingAdClass = MainActivity.class.getName();
            call.run();
            assertNull(AdActivity.pendingAdClass); // the waiting screen was let go at once
        }
        ads.showFullScreenVideo();
        assertFalse(main.adPending);
        assertEquals(1, AdConfig.popupCount);
        assertEquals(1, AdConfig.videoCount);
        assertNull(getLatestDialog());
    }
}
