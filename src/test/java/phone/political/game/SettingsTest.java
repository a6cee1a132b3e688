/*
 * Checks the settings tab and the screens it opens: feedback, the two privacy documents, a
 * purchase-notice page and about. ScriptLog is a Robolectric shadow for every WebView in this
 * class, so the privacy test can see each script a page runs after loading, in order. The test
 * clears that static list before firing onPageFinished, because the list outlives each screen.
 */
package phone.political.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import com.ayx002.ayx.R;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import phone.political.game.activty.AboutActivity;
import phone.political.game.activty.FeedbackActivity;
import phone.political.game.activty.PrivacyActivity;
import phone.political.game.ad.AdConfig;

@Config(shadows = SettingsTest.ScriptLog.class)
public class SettingsTest extends ScreenSupport {
    /** Keeps every script a WebView evaluates (ShadowWebView keeps only the last). */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * Static so the test reads it without reaching the shadow instance.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Passing the call on keeps the base shadow's own record of the last script.
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * A privacyType of -1 means the intent carries no type extra.
     */
    private void assertNext(Class<?> type, int privacyType) {
        Intent next = nextStarted();
        assertEquals(type.getName(), target(next));
        assertEquals(privacyType, next.getIntExtra("type", -1));
    }

    private static void assertCloses(Activity screen, int backId) {
        click(screen.findViewById(backId));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsTabOpensItsScreens() {
        AdConfig.adsBlocked = true;
        MainActivity main = open(MainActivity.class);
        // Index 3 is the settings tab; type 0 opens the privacy policy and type 1 the user rules.
        tap(find(main.findViewById(R.id.tabs), QMUITabView.class).get(3));
        click(main.findViewById(R.id.feedback));
        assertNext(FeedbackActivity.class, -1);
        click(main.findViewById(R.id.privacy));
        assertNext(PrivacyActivity.class, 0);
        click(main.findViewById(R.id.userrule));
        assertNext(PrivacyActivity.class, 1);
        click(main.findViewById(R.id.about));
        assertNext(AboutActivity.class, -1);
    }

    @Test
    public void feedbackSubmitsOrGoesBack() {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("很好用");
        // Submitting shows a success dialog, empties the field and finishes the screen.
        click(feedback.findViewById(R.id.btnSubmit));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
        // A fresh feedback screen closes through its back button.
        assertCloses(open(FeedbackActivity.class), R.id.qib_back);
    }

    @Test
    public void privacyPagesLoadTheirDocumentAndFillInNames() {
        // Paired by type: 0, 1 and 2 each load their own asset file and show their own title.
        String[] files = {"privacy_policy", "user_agreement", "vip"}, titles = {"隐私政策", "用户协议", "购买须知"};
        for (int type = 0; type < 3; type++) {
            PrivacyActivity page = open(PrivacyActivity.class, new Intent(app, PrivacyActivity.class).putExtra("type", type));
            WebView web = page.findViewById(R.id.webView);
            String url = "file:///android_asset/" + files[type] + ".html";
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            assertTrue(texts(page.findViewById(R.id.topbar)).contains(titles[type]));
            ScriptLog.scripts.clear();
            // Fires the page-finished callback by hand, because Robolectric doesn't load the page.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            // Both scripts must come in this order, filled from the company name and app name
            // strings.
            assertEquals(Arrays.asList("setCompany('" + app.getString(R.string.companyname) + "')",
                    "textModify('" + app.getString(R.string.app_name) + "')"), ScriptLog.scripts);
        }
    }

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutActivity about = open(AboutActivity.class);
        // The version label is V1.5; the right top-bar button closes the screen.
        assertTrue(texts(about).containsAll(Arrays.asList("关于我们", "V1.5")));
        assertCloses(about, R.id.topbar_right_btn);
    }
}
