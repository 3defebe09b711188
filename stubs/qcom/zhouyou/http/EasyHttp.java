// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http, imported here as qcom.zhouyou.http), which
// no registry here serves. Holds the base URL and one OkHttp client; get/post start requests that
// run on RxJava's io scheduler and answer on the main thread.
package qcom.zhouyou.http;

import android.app.Application;

import okhttp3.OkHttpClient;
import qcom.zhouyou.http.request.GetRequest;
import qcom.zhouyou.http.request.PostRequest;

public final class EasyHttp {

    private static volatile EasyHttp sInstance;
    private static Application sContext;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private String mBaseUrl;

    private EasyHttp() {
    }

    public static EasyHttp getInstance() {
        if (sInstance == null) {
            synchronized (EasyHttp.class) {
                if (sInstance == null) {
                    sInstance = new EasyHttp();
                }
            }
        }
        return sInstance;
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static android.content.Context getContext() {
        return sContext;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
        return this;
    }

    public static String getBaseUrl() {
        return getInstance().mBaseUrl;
    }

    public static OkHttpClient getOkHttpClient() {
        return getInstance().okHttpClient;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
