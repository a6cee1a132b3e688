package phone.political.game;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import phone.political.game.ad.AdSdkInitializer;

/** Opens screens and closes them after each test, so no stale screen keeps listening for ad events. */
public abstract class ScreenSupport extends AppTestSupport {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void initAdSdk() {
        AdSdkInitializer.init(new TTAdSdk.InitCallback() {
            @Override public void success() {}
            @Override public void fail(int code, String msg) {}
        });
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        idle(2000); // lets posted work run, e.g. ButterKnife's click re-enable
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        idle(500);
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    /** A finger tap: QMUI tabs react to touches, not to performClick. */
    protected static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(500);
    }

    protected static void click(View v) {
        v.performClick();
        idle(100);
    }

    protected static <T> List<T> find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
        return out;
    }
}
