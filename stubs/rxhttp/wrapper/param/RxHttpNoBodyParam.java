// Stand-in for RxHttp 2.4.x rxhttp.wrapper.param.RxHttpNoBodyParam: a GET whose add() calls become query parameters.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp<Object, RxHttpNoBodyParam> {
    RxHttpNoBodyParam(String url, Object... formatArgs) {
        super("GET", url, formatArgs);
    }

    @Override
    Request request() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        return new Request.Builder().url(query.build()).build();
    }
}
