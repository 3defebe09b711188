// Stand-in for RxEasyHttp's BaseRequest (imported here as qcom.zhouyou.http), which no registry
// here serves. Collects the URL, parameters, timeouts (ms) and retry count; execute() sends the
// request with OkHttp, parses the body with Gson into the proxy's envelope type and calls the
// wrapped CallBack on the main thread: onSuccess(data) when the envelope is ok, else onError.
package qcom.zhouyou.http.request;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import qcom.zhouyou.http.EasyHttp;
import qcom.zhouyou.http.callback.CallBack;
import qcom.zhouyou.http.callback.CallBackProxy;
import qcom.zhouyou.http.exception.ApiException;
import qcom.zhouyou.http.model.ApiResult;

/**
 * Unlike RxEasyHttp's BaseRequest, which also takes headers, a cache mode and interceptors, this
 * stub sends only the URL, the parameters, the three timeouts and the retry count, through a copy
 * of the one shared OkHttp client.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected int retryCount = 3;
    protected long retryDelay = 500;
    protected long readTimeOut = 10_000;
    protected long writeTimeOut = 10_000;
    protected long connectTimeout = 10_000;

    public BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        // Null values are left out, as a form or query has no way to send them.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return (R) this;
    }

    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (R) this;
    }

    public R connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    /** The full URL: absolute URLs stay, others are resolved against the base URL. */
    protected String fullUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = EasyHttp.getBaseUrl();
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        String path = url.startsWith("/") ? url.substring(1) : url;
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    protected abstract Request buildRequest();

    private String fetch() throws IOException, ApiException {
        OkHttpClient client = EasyHttp.getOkHttpClient().newBuilder()
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .build();
        IOException last = null;
        // Only network failures are retried; an HTTP error status is an answer and ends here.
        for (int attempt = 0; attempt <= retryCount; attempt++) {
            if (attempt > 0) {
                try {
                    Thread.sleep(retryDelay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            try (Response response = client.newCall(buildRequest()).execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException(ApiException.HTTP_ERROR, "HTTP " + response.code() + " " + response.message());
                }
                ResponseBody body = response.body();
                return body == null ? "" : body.string();
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ApiException(last, ApiException.NETWORD_ERROR);
    }

    public <T extends ApiResult<D>, D> Disposable execute(CallBackProxy<T, D> proxy) {
        final CallBack<D> callBack = proxy.getCallBack();
        if (callBack != null) {
            callBack.onStart();
        }
        return Observable.fromCallable(() -> {
                    String body = fetch();
                    T result;
                    try {
                        result = new Gson().fromJson(body, proxy.getType());
                    } catch (RuntimeException e) {
                        throw new ApiException(e, ApiException.PARSE_ERROR);
                    }
                    if (result == null) {
                        throw new ApiException(ApiException.PARSE_ERROR, "empty body");
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callBack == null) {
                        return;
                    }
                    if (result.isOk()) {
                        callBack.onSuccess(result.getData());
                    } else {
                        callBack.onError(new ApiException(result.getCode(), result.getMsg()));
                    }
                    callBack.onCompleted();
                }, error -> {
                    if (callBack == null) {
                        return;
                    }
                    callBack.onError(error instanceof ApiException ? (ApiException) error
                            : new ApiException(error, ApiException.UNKNOWN));
                    callBack.onCompleted();
                });
    }
}
