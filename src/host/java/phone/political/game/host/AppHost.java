/*
 * Drives one full app start in a single Robolectric test. The launch intent comes from the package
 * manager, and each screen is built through setup, then the main looper is idled. If the latest
 * dialog is still showing, its positive button is pressed. waitForNext then polls the shadow
 * application for intents the app started, and each one is launched in turn until a wait runs out.
 * print and dump walk the decor view tree recursively. api.baseUrl is set before any activity is
 * built, and the server is stopped in finally even when a launch throws.
 */
package phone.political.game.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import configserver.ConfigServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's host: runs the config server stand-in on loopback, launches the manifest's MAIN/LAUNCHER
 * activity under Robolectric, agrees to the privacy consent as a person would, starts each screen the app
 * asks for, prints what each shows and writes target/app-start.png of the screen it ends on.
 * Run with: mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        // Port 0 is passed in; url() gives the address to use, and it goes into api.baseUrl before
        // any screen starts.
        ConfigServer server = ConfigServer.start(0, Paths.get("stubs/configserver/configs.json"));
        System.setProperty("api.baseUrl", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // getLatestDialog is null when no dialog was ever created, so the null check covers a
            // start without consent; isShowing skips one already closed.
            AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                System.out.println("dialog: " + text(consent.findViewById(android.R.id.message)));
                // performClick runs the button's listener at once, and any screen it starts is
                // picked up by the loop below.
                consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // Each screen is printed just before the next replaces it; the loop ends when
            // waitForNext gives null, so the final screen is printed once after it.
            for (Intent next; (next = waitForNext(app)) != null; ) {
                print(screen);
                screen = launch(next);
            }
            print(screen);
            View root = screen.getWindow().getDecorView();
            // With these qualifiers the window is 360dp by 640dp at xhdpi density 2, so the bitmap
            // is 720 by 1280 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/app-start.png");
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component; the class name is loaded and cast unchecked, and an
        // intent without one would fail here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // views exist before the 500 ms idle runs posted work.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofMillis(500));
        return activity;
    }

    /** Lets the app run (main looper and its background threads) until it starts a screen, up to 30 s. */
    private static Intent waitForNext(Application app) throws InterruptedException {
        // Each round runs 100 ms of looper time and sleeps 10 ms of real time so background
        // threads can post back; 300 rounds bound the wait at 30 s.
        for (int i = 0; i < 300; i++) {
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // launched only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return null;
    }

    private static void idle(Duration duration) {
        // idleFor advances the paused main looper's clock and runs every task that falls due
        // within the duration.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        dump(screen.getWindow().getDecorView(), "  ");
    }

    private static void dump(View view, String indent) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = text(view);
        if (!text.isEmpty()) {
            System.out.println(indent + text);
        }
        // A tab segment prints its tab names from the tab model and is not descended into.
        if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            StringBuilder names = new StringBuilder("tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                names.append(' ').append(tabs.getTab(i).getText());
            }
            System.out.println(indent + names);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String text(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        // Views of any other type give an empty string, which dump does not print.
        return text == null ? "" : text.toString().trim();
    }
}
