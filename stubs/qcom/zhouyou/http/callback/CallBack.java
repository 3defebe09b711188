// Stand-in for RxEasyHttp's CallBack (imported here as qcom.zhouyou.http), which no registry here
// serves. Every method is called on the main thread.
package qcom.zhouyou.http.callback;

import qcom.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
