// Stand-in for RxEasyHttp's ApiResult (com.zhouyou.http.model, imported here as qcom.zhouyou.http),
// which no registry here serves. The envelope a CallBackProxy parses; subclasses hold the fields.
package qcom.zhouyou.http.model;

public abstract class ApiResult<T> {

    public abstract int getCode();

    public abstract String getMsg();

    public abstract T getData();

    public boolean isOk() {
        return getCode() == 0;
    }
}
