package phone.political.game;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens screens and closes them after each test, so no stale screen keeps listening for ad events. */
public abstract class ScreenSupport extends AppTestSupport {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startAdSdk() {
        initAdSdk();
    }

    @After
    public void closeScreens() {
        // Destroyed in the order opened.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        idle(2000); // lets posted work run, e.g. ButterKnife's click re-enable
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        // Lets work posted during setup run before the test looks at the screen.
        idle(500);
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    protected static void click(View v) {
        v.performClick();
        // Lets work posted by the click run before the caller asserts.
        idle(100);
    }

}
