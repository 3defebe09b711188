package qcom.common;

import qcom.zhouyou.http.model.ApiResult;

/**
 * The backend's reply envelope {code, msg, data}. Code 0 means the request succeeded and data
 * holds the answer; any other code is an error described by msg.
 */
public class QApiResult<T> extends ApiResult<T> {

    private int code;
    private String msg;
    private T data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public boolean isOk() {
        return code == 0;
    }
}
