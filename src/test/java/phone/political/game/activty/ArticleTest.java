/*
 * Exercises the two article screens under Robolectric. For the web article, a local MockWebServer
 * serves a raw page that the activity fetches, cleans and hands to its WebView through
 * loadDataWithBaseURL, and the test reads that HTML back from the WebView shadow. A second case
 * makes the fetch fail so the error tip shows. The plain article screen takes its name, text and
 * asset image straight from the Intent model, and its right top-bar button closes it.
 */
package phone.political.game.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.Dialog;
import android.content.Intent;

import com.ayx002.ayx.R;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;

import phone.political.game.AppTestSupport;
import phone.political.game.ad.AdConfig;
import phone.political.game.entity.ArticleModel;
import phone.political.game.entity.ArticleModel1;

public class ArticleTest extends AppTestSupport {
    /**
     * Each test instance gets its own server, and open() points the article URL at that server's
     * /p path.
     */
    private final MockWebServer web = new MockWebServer();

    @Before
    public void noAds() {
        AdConfig.adsBlocked = true;
    }

    private ArticleDetailActivity open() {
        return launch(ArticleDetailActivity.class, new Intent(app, ArticleDetailActivity.class)
                .putExtra("model", new ArticleModel("t", "", web.url("/p").toString())));
    }

    @Test
    public void articleShowsOnlyItsCleanedContent() throws Exception {
        // The page is queued before the screen opens, so the first request gets it. It holds a nav
        // block, the content block with a link, a styled image and a read-count block.
        web.enqueue(new MockResponse().setBody("<div class='nav'><a href='/n'>导航</a></div><div class='single-content'>"
                + "<p>正文<a href='http://127.0.0.1/a'>链接</a></p><img style='width:9px' src='/i.png'>"
                + "<div class='reply-read'>阅读 9</div></div>"));
        ArticleDetailActivity a = open();
        // The page arrives in the WebView some time after launch, so the test polls for it instead
        // of reading it straight away.
        waitUntil(() -> shadowOf(a.webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(a.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("正文") && html.contains("链接") && html.contains("width=\"100%\""));
        // Link targets, inline styles and the nav and read-count blocks must all be stripped,
        // while the link text stays.
        for (String gone : new String[]{"href", "style", "阅读", "导航"}) {
            assertFalse(gone, html.contains(gone));
        }
        assertTrue(texts(a).contains("详情"));
        assertFalse(getLatestDialog().isShowing()); // loading tip gone
        web.shutdown();
    }

    @Test
    public void articleFetchFailureShowsTip() throws Exception {
        // Starting and then stopping the server leaves web.url pointing at a port where nothing
        // listens, so the fetch fails.
        web.start();
        web.shutdown(); // connection refused
        open();
        waitUntil(() -> texts(getLatestDialog().getWindow().getDecorView()).contains("加载失败，请重试！"));
        Dialog tip = getLatestDialog();
        assertTrue(tip.isShowing() && texts(tip.getWindow().getDecorView()).contains("加载失败，请重试！"));
    }

    @Test
    public void article1ShowsNameTextAndImage() throws Exception {
        ArticleDetailActivity1 a = launch(ArticleDetailActivity1.class, new Intent(app, ArticleDetailActivity1.class)
                .putExtra("model", new ArticleModel1("攻略名", "file:///android_asset/img/news1.png", "攻略正文")));
        // The asset image is set some time after launch, so the test waits for a drawable before
        // asserting.
        waitUntil(() -> a.img.getDrawable() != null);
        assertNotNull(a.img.getDrawable());
        assertTrue(texts(a).containsAll(Arrays.asList("攻略名", "攻略正文")));
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
