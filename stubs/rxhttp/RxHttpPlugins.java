// Stand-in for RxHttp 2.4.x rxhttp.RxHttpPlugins: the response cache (REQUEST_NETWORK_FAILED_READ_CACHE answers a failed request from the last good body).
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    private static File cacheDir;
    private static long cacheSize;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static Set<String> excludedKeys = new HashSet<>();

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cacheDir = directory;
        cacheSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys = new HashSet<>(Arrays.asList(keys));
    }

    /** Runs the network call for the stand-in RxHttp, through the cache as the cache mode says. */
    public static String execute(String method, String url, Map<String, Object> params, Callable<String> network) throws Exception {
        // RxHttp itself serves ONLY_CACHE and READ_CACHE_FAILED_REQUEST_NETWORK from the cache and
        // stores bodies under NETWORK_SUCCESS_WRITE_CACHE, none of which this early return does.
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return network.call();
        }
        Map<String, Object> keyParams = new TreeMap<>(params);
        keyParams.keySet().removeAll(excludedKeys);
        File entry = new File(cacheDir, ByteString.encodeUtf8(method + " " + url + " " + keyParams).md5().hex());
        String body;
        try {
            body = network.call();
        } catch (Exception e) {
            if (!entry.exists()) throw e;
            try (BufferedSource in = Okio.buffer(Okio.source(entry))) {
                return in.readUtf8();
            }
        }
        cacheDir.mkdirs();
        try (BufferedSink out = Okio.buffer(Okio.sink(entry))) {
            out.writeUtf8(body);
        }
        File[] files = cacheDir.listFiles();
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        for (File f : files) {
            if (total > cacheSize && !f.equals(entry)) {
                total -= f.length();
                f.delete();
            }
        }
        return body;
    }
}
