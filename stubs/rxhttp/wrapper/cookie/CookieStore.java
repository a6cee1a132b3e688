// Stand-in for RxHttp 2.4.x rxhttp.wrapper.cookie.CookieStore: keeps the cookies servers set, in memory and in a file in the given folder.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class CookieStore implements CookieJar {
    private final File file;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public CookieStore(File directory) {
        file = new File(directory, "cookies");
        if (file.exists()) {
            try (BufferedSource in = Okio.buffer(Okio.source(file))) {
                for (String line; (line = in.readUtf8Line()) != null; ) {
                    String[] parts = line.split("\t", 2);
                    put(Cookie.parse(HttpUrl.get("http://" + parts[0] + "/"), parts[1]));
                }
            } catch (IOException e) {
                cookies.clear();
            }
        }
    }

    private void put(Cookie cookie) {
        cookies.put(cookie.name() + "; " + cookie.domain() + "; " + cookie.path(), cookie);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) put(cookie);
        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
            if (it.next().expiresAt() < System.currentTimeMillis()) it.remove();
        }
        file.getParentFile().mkdirs();
        try (BufferedSink out = Okio.buffer(Okio.sink(file))) {
            for (Cookie c : cookies.values()) out.writeUtf8(c.domain() + "\t" + c + "\n");
        } catch (IOException ignored) {
            // The cookies stay in memory for this run.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie c : cookies.values()) {
            if (c.matches(url) && c.expiresAt() >= System.currentTimeMillis()) matching.add(c);
        }
        return matching;
    }
}
