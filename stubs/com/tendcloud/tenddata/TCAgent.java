// Stand-in for the TalkingData analytics SDK (TCAgent), which no registry here serves. It accepts
// the events and logs them; nothing is sent anywhere.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TCAgent {
    public static boolean LOG_ON = false;
    private static final String TAG = "TCAgent";

    private TCAgent() {
    }

    private static void log(String msg) {
        if (LOG_ON) {
            Log.d(TAG, msg);
        }
    }

    public static void init(Context context, String appId, String channel) {
        log("init " + appId + " " + channel);
    }

    public static void setGlobalKV(String key, Object value) {
        log("kv " + key + "=" + value);
    }

    public static void onPageStart(Context context, String pageName) {
        log("pageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("pageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> data) {
        log("event " + eventId + " " + label + " " + data);
    }
}
