// Stand-in for RxEasyHttp's SimpleCallBack (imported here as qcom.zhouyou.http), which no registry
// here serves: a CallBack whose start and end need no handling.
package qcom.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
