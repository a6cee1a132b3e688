// Stand-in for RxHttp 2.4.x rxhttp.wrapper.param.BaseRxHttp: runs the request on Schedulers.io() as a parsed object or a downloaded file
// (a file:///android_asset/ URL is copied from the app's assets).
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public abstract class BaseRxHttp {
    abstract String body() throws Exception;

    abstract Source download() throws IOException;

    public final <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(body(), type)).subscribeOn(Schedulers.io());
    }

    public final Observable<String> asDownload(String destPath) {
        return Observable.fromCallable(() -> {
            File file = new File(destPath);
            try (Source source = download()) {
                file.getParentFile().mkdirs();
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(source);
                } catch (IOException e) {
                    file.delete();
                    throw e;
                }
            }
            return destPath;
        }).subscribeOn(Schedulers.io());
    }
}
