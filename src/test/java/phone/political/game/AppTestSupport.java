package phone.political.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ayx002.ayx.R;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import butterknife.internal.DebouncingOnClickListener;

import configserver.ConfigServer;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.political.game.ad.AdActivity;
import phone.political.game.ad.AdConfig;
import phone.political.game.ad.AdManager;
import phone.political.game.ad.AdSdkInitializer;
import phone.political.game.util.DatabaseCopier;

/** Shared set-up: the app's statics back at their defaults, yx.db in place, the config server on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static ConfigServer server;
    protected Context app;

    @Before
    public void resetApp() throws Exception {
        // One server serves the whole JVM on a free port. It is never stopped here, and every
        // later test reuses it.
        if (server == null) {
            server = ConfigServer.start(0, Paths.get("stubs/configserver/configs.json"));
        }
        // The app reads this property to reach the server, so it is set before any screen starts.
        System.setProperty("api.baseUrl", server.url());
        app = RuntimeEnvironment.getApplication();
        // Copies yx.db on first use. The database is closed at once because only the file is
        // needed.
        new DatabaseCopier().openOrCopyDatabase(app).close();
        // Ad ids, caps and counters go back to fixed values, so a test that changes them does not
        // affect the next one.
        AdConfig.setAppId("YOUR_APP_ID");
        AdConfig.setRewardSlotId("YOUR_REWARD_SLOT_ID");
        AdConfig.setFullScreenSlotId("YOUR_FULL_SCREEN_SLOT_ID");
        AdConfig.setInterstitialSlotId("YOUR_INTERSTITIAL_SLOT_ID");
        AdConfig.setBannerSlotId("YOUR_BANNER_SLOT_ID");
        AdConfig.setSplashSlotId("YOUR_SPLASH_SLOT_ID");
        AdConfig.adsEnabled = true;
        AdConfig.adsBlocked = false;
        AdConfig.popupCap = 8;
        AdConfig.popupCount = 0;
        AdConfig.videoCap = 6;
        AdConfig.videoCount = 0;
        AdConfig.downloadMode = 0;
        AdActivity.pendingAdClass = null;
        // Screens of earlier tests are never destroyed: a fresh bus, SDK and ad manager for each test,
        // and ButterKnife clicks enabled again (a click disables them until a posted task runs).
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(AdSdkInitializer.class, "initialized", false);
        setStatic(TTAdSdk.class, "initSuccess", false);
        setStatic(AdManager.class, "instance", null);
    }

    /**
     * This reaches private static fields by name. If a library renames one, every test fails here
     * with NoSuchFieldException.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper for the given simulated time. */
    protected static void idle(long millis) {
        // This advances simulated time on the main looper only. Background threads get time from
        // the real sleeps in waitUntil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper and lets background threads run until the condition holds (at most 10 s). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make 10 s. It returns silently when time runs out, so callers assert
        // the condition again.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(20);
        }
    }

    /** Starts the ad SDK stand-in, as the launcher does before any screen with ads. */
    protected static void initAdSdk() {
        AdSdkInitializer.init(new TTAdSdk.InitCallback() {
            @Override public void success() {}
            @Override public void fail(int code, String msg) {}
        });
    }

    /** A finger tap: QMUI tabs react to touches, not to performClick. */
    protected static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Both events land at (5, 5) in the view's own coordinates, 50 ms apart, so they read as a
        // short tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Lets the tab switch and the page change settle before anything is read.
        idle(500);
    }

    protected static <T> List<T> find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        // Depth-first with the parent before its children, so the results come in layout order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
        return out;
    }

    /** Taps tab i of MainActivity's tab bar and returns the shown page's fragment of the given type. */
    protected static <T extends Fragment> T tab(MainActivity main, int i, Class<T> type) {
        tap(find(main.findViewById(R.id.tabs), QMUITabView.class).get(i));
        // Fails if the tap did not reach tab i.
        assertEquals(i, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Searches the fragment manager, not the current page; if several fragments share the
            // type, the first one is returned.
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the window visible, so the screen is laid
        // out when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** The next activity the app started (and consumes it), or null. */
    protected Intent nextStarted() {
        // Each call removes the intent it returns, so a later null means no other screen was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String target(Intent intent) {
        // A null intent gives null, so assertEquals reports a plain mismatch instead of throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The texts a person sees in this view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden subtrees are skipped, and empty texts are dropped.
        if (view.getVisibility() == View.VISIBLE) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                    : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
