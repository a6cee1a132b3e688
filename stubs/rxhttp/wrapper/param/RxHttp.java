// Stand-in for RxHttp 2.4.x rxhttp.wrapper.param.RxHttp (normally generated): request factories, the shared OkHttpClient and parameters.
package rxhttp.wrapper.param;

import android.app.ActivityThread;
import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;
import okio.Source;
import phone.political.game.entity.ApiConfig;
import rxhttp.RxHttpPlugins;

public abstract class RxHttp<P, R extends RxHttp> extends BaseRxHttp {
    private static final String ASSET = "file:///android_asset/";
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    final String method;
    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String method, String url, Object... formatArgs) {
        if (formatArgs.length > 0) url = String.format(url, formatArgs);
        if (!url.startsWith("http") && !url.startsWith(ASSET)) {
            url = System.getProperty("api.baseUrl", ApiConfig.baseUrl).replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        }
        this.method = method;
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * segmentPrint is ignored, though RxHttp uses it to split long logs, and this stub logs only
     * method, URL, params and status rather than full requests and responses.
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(url, formatArgs);
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(url, formatArgs);
    }

    @SuppressWarnings("unchecked")
    public R add(String key, Object value) {
        params.put(key, value);
        return (R) this;
    }

    abstract Request request();

    @Override
    final Source download() throws IOException {
        if (url.startsWith(ASSET)) {
            return Okio.source(ActivityThread.currentApplication().getAssets().open(url.substring(ASSET.length())));
        }
        return execute().body().source();
    }

    final Response execute() throws IOException {
        Response response = client.newCall(request()).execute();
        if (debug) Log.d("RxHttp", method + " " + url + " " + params + " -> " + response.code());
        // RxHttp throws its HttpStatusCodeException here, while this stub throws a plain
        // IOException.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + method + " " + url);
        }
        return response;
    }

    @Override
    final String body() throws Exception {
        return RxHttpPlugins.execute(method, url, params, () -> {
            try (Response response = execute()) {
                return response.body().string();
            }
        });
    }
}
