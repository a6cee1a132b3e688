/*
 * Checks the main screen's four bottom tabs, that the pager ignores swipes and follows tab
 * selection, and that the banner and the full-screen ad preload appear only when ads are not
 * blocked. The preload is read by reflection on the manager singleton's private field. Each test
 * clears that field first so a value from an earlier test can't pass the check.
 */
package phone.political.game;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

import phone.political.game.ad.AdConfig;
import phone.political.game.ad.AdManager;

public class MainTest extends ScreenSupport {
    /** AdManager's cached full-screen ad (the preload). */
    private static Field cachedAd() throws Exception {
        Field f = AdManager.class.getDeclaredField("fullScreenAd");
        f.setAccessible(true);
        return f;
    }

    @Test
    public void tabsMoveThePagerAndAdsShow() throws Exception {
        cachedAd().set(AdManager.getInstance(), null);
        MainActivity main = open(MainActivity.class);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        String[] names = {"首页", "视频", "壁纸", "我的"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], tabs.getTab(i).getText().toString());
            assertNotNull(tabs.getTab(i).getTabIcon());
        }
        assertEquals(0, pager.getCurrentItem());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // A synthetic down event; since neither handler consumes it, swiping is off.
        assertFalse("swiping is off", pager.onInterceptTouchEvent(down) || pager.onTouchEvent(down));
        tap(find(tabs, QMUITabView.class).get(2));
        assertEquals(2, pager.getCurrentItem());
        // Selecting in code instead of tapping, then idling so the pager settles on page 3.
        tabs.selectTab(3);
        idle(500);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(Arrays.asList("广告", "×"), texts(main.findViewById(R.id.bannerView)));
        assertNotNull("full-screen ad preloaded", cachedAd().get(AdManager.getInstance()));
    }

    @Test
    public void blockedAdsLeaveTheBannerEmpty() throws Exception {
        // Blocking before the screen opens means it neither fills the banner nor preloads.
        AdConfig.adsBlocked = true;
        cachedAd().set(AdManager.getInstance(), null);
        MainActivity main = open(MainActivity.class);
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.bannerView)).getChildCount());
        assertNull(cachedAd().get(AdManager.getInstance()));
    }
}
