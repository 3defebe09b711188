/*
 * Shows messages through one Toast kept in a static field. A non-null context rebuilds it from the
 * application context. A null context reuses the last one built, and if none exists the message is
 * only logged.
 */
package com.pridelor.adlibrary.util;

import app.common.helper.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {

    private static Toast sToast;

    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        // A null context returns the stored toast unchanged, which is null before first use or
        // after reset().
        return context == null ? sToast : (sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT));
    }

    public static void reset() {
        sToast = null;
    }

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String message, int time) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(time);
            // String.valueOf turns a null message into the text "null" rather than failing.
            toast.setText(String.valueOf(message));
            toast.show();
        } else {
            Log.i("TToast", AppUtils.newBuilder("toast msg: ").append(String.valueOf(message)).toString());
        }
    }
}
