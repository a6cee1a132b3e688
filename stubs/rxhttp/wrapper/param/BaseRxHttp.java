// Stand-in for RxHttp 2.4.x rxhttp.wrapper.param.BaseRxHttp: runs the request on Schedulers.io() as a parsed object or a downloaded file.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public abstract class BaseRxHttp {
    abstract String body() throws Exception;

    abstract Response execute() throws IOException;

    public final <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(body(), type)).subscribeOn(Schedulers.io());
    }

    public final Observable<String> asDownload(String destPath) {
        return Observable.fromCallable(() -> {
            File file = new File(destPath);
            try (Response response = execute()) {
                file.getParentFile().mkdirs();
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                } catch (IOException e) {
                    file.delete();
                    throw e;
                }
            }
            return destPath;
        }).subscribeOn(Schedulers.io());
    }
}
