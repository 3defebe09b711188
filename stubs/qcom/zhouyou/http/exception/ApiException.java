// Stand-in for RxEasyHttp's ApiException (imported here as qcom.zhouyou.http), which no registry
// here serves. Carries the server's code (or an HTTP / network error code) and its message.
package qcom.zhouyou.http.exception;

public class ApiException extends Exception {

    /** Codes used when the failure is not an answer from the server. */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORD_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
