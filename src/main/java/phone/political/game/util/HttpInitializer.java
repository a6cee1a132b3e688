/*
 * Sets up RxHttp for the app with one OkHttpClient that keeps cookies in the external cache
 * folder, uses ten-second timeouts and the SSL settings from HttpsUtils, and adds a disk cache. It
 * must run before any RxHttp request so that requests use this client.
 */
package phone.political.game.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    public static void init(Application application) {
        // 初始化RxHttp
        String path = "RxHttpCookie";
        File cookieFile = new File(application.getExternalCacheDir(), path);
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();

        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        // 100*1000L gives a 100,000-byte cache. The mode tries the network first and reads the
        // cache only when the request fails.
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100*1000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // Leaves a parameter named time out of the cache key, so requests that differ only in that
        // value share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

}
