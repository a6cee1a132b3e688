/*
 * Checks App startup and the RxHttp client. The first test expects the prefilled guide table to
 * hold 96 rows, the analytics channel and key to be set, and the download folder to sit under
 * public Downloads. The second uses a MockWebServer to check cookies and the cached fallback.
 */
package phone.political.game;

import static org.junit.Assert.*;

import android.os.Environment;

import com.umeng.commonsdk.UMConfigure;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.litepal.LitePal;

import phone.political.game.ad.AdConfig;
import phone.political.game.entity.gameglmodel;
import rxhttp.wrapper.param.RxHttp;

public class AppTest extends AppTestSupport {
    @Test
    public void appSetsUpStorageAnalyticsAndDownloadPath() {
        App a = (App) app;
        assertSame(a, App.getContext());
        assertEquals(96, LitePal.findAll(gameglmodel.class).size());
        assertEquals("official", UMConfigure.sChannel);
        assertEquals(AdConfig.appKey, UMConfigure.sAppkey);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + "/游戏攻略大全", a.getDownloadPath());
    }

    /**
     * blockingFirst waits for the reply and rethrows a failure as a RuntimeException, which the
     * third call expects.
     */
    private static String get(String url, int k, int time) {
        return RxHttp.get(url).add("k", k).add("time", time).asClass(String.class).blockingFirst();
    }

    @Test
    public void httpClientKeepsCookiesAndFallsBackToCache() throws Exception {
        MockWebServer web = new MockWebServer();
        web.enqueue(new MockResponse().setBody("\"one\"").addHeader("Set-Cookie", "sid=42"));
        // Two 500 replies are queued, one for each request after the first.
        for (int i = 0; i < 2; i++) {
            web.enqueue(new MockResponse().setResponseCode(500));
        }
        String url = web.url("/q").toString();
        assertEquals("one", get(url, 1, 1));
        assertEquals("one", get(url, 1, 2)); // failed: the cached answer, "time" left out of the match
        assertThrows(RuntimeException.class, () -> get(url, 2, 1)); // other params: nothing cached
        // Requests are taken in order: the first carried no cookie, and the second sent back the
        // one the first reply set.
        assertNull(web.takeRequest().getHeader("Cookie"));
        assertEquals("sid=42", web.takeRequest().getHeader("Cookie"));
        web.shutdown();
    }
}
