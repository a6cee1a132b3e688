package phone.political.game.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.b.b;
import l.f.i.r;
import l.f.l.a;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // 初始化RxHttp
        String path = "RxHttpCookie";
        File cookieFile = new File(application.getExternalCacheDir(), path);
        a.c sslParams = a.c();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.a, sslParams.b)
                .build();

        r.p(okHttpClient);
        r.s(true, true);

        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100*1000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);

        e_2.j("time");
    }

}
