// Stand-in for RxEasyHttp's CallBackProxy (imported here as qcom.zhouyou.http), which no registry
// here serves. Subclasses (usually anonymous) name the envelope type T, e.g.
// new CallBackProxy<QApiResult<Data>, Data>(callBack) {}; the request reads T from that subclass,
// parses the body into it and hands the envelope's data to the wrapped CallBack.
package qcom.zhouyou.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import qcom.zhouyou.http.model.ApiResult;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {

    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        this.mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }

    /** The envelope type T as the nearest subclass declares it. */
    public Type getType() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != CallBackProxy.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        throw new IllegalStateException("CallBackProxy needs its type arguments in a subclass");
    }
}
