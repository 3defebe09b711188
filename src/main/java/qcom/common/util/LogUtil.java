package qcom.common.util;

import android.util.Log;

/**
 * Logs under one tag for the common and ad modules.
 */
public final class LogUtil {

    public static final String TAG = "QCommon";

    private LogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
