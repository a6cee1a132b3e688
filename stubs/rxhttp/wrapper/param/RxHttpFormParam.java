// Stand-in for RxHttp 2.4.x rxhttp.wrapper.param.RxHttpFormParam: a form POST whose fields come from add().
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class RxHttpFormParam extends RxHttp<Object, RxHttpFormParam> {
    RxHttpFormParam(String url, Object... formatArgs) {
        super("POST", url, formatArgs);
    }

    @Override
    Request request() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
