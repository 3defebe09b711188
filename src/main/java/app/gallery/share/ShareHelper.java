package app.gallery.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.HashMap;

import app.base.ui.livedata.MutableLiveData2;

/**
 * Share and delete helper. Observers of shareResult receive the path after a background delete.
 */
public class ShareHelper {
    public static final ShareHelper INSTANCE;
    public static final String TAG;
    static {
        ShareHelper instance = new ShareHelper();
        INSTANCE = instance;
        TAG = "$P$$$2";
    }

    public ShareHelper() {
    }
    public MutableLiveData2<String> shareResult = new MutableLiveData2<>();
    private static ShareResultReceiver pendingReceiver;
    /**
     * Registers a new receiver on every call on the application context, first dropping the one left
     * by the previous call if it is still registered; each receiver unregisters itself after its first
     * broadcast. The action is the package name plus "shareCallBack", matching the PendingIntent
     * used by both share listeners. A null context does nothing.
     */
    public static void registerReceiver(Context context) {
        if (context == null) {
            return;
        } else {
            ShareHelper.ShareResultReceiver receiver = new ShareHelper.ShareResultReceiver();
            Context appContext = context.getApplicationContext();
            if (pendingReceiver != null) {
                try {
                    appContext.unregisterReceiver(pendingReceiver);
                } catch (IllegalArgumentException e) {
                    // already unregistered after its broadcast
                }
            }
            pendingReceiver = receiver;
            IntentFilter shareIntentFilter = new IntentFilter();
            shareIntentFilter.addAction(context.getPackageName() + "shareCallBack");
            // Only this app's own chooser PendingIntent sends the action, so the receiver is not exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(receiver, shareIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(receiver, shareIntentFilter);
            }
            BuglyLog.d(TAG, "注册分享回调广播");
        }
    }

    public void scanAndShare(final Context context, final String path) {
        if (context == null) {
            return;
        } else {
            // Scans the path so it gets a content URI, which ShareListener then shares.
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{getMimeType(path)}, new ShareListener(path, context));
        }
    }

    /**
     * The type of a saved picture by its name: image/png for .png, image/jpeg otherwise (the save
     * screen writes only png and jpg).
     */
    public static String getMimeType(String path) {
        return path != null && path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
    }

    /**
     * Deletes the file, then its MediaStore row matched on _data in the images table (the save
     * screen writes only pictures). The row is removed even when the file delete fails.
     */
    public void deleteMedia(final Context context, final String path) {
        // reading the constant initialises FileConstants
        int defaultValue = FileConstants.DEFAULT_VALUE;
        boolean isDeleted;
        if (TextUtils.isEmpty(path)) {
            isDeleted = false;
        } else {
            isDeleted = (new File(path)).delete();
        }

        if (isDeleted) {
            context.getContentResolver().delete(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
        } else {
            context.getContentResolver().delete(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});

        }
    }

    public static class ShareResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            String appName = null;
            // This is the target the user picked in the chooser. A broadcast without it throws on
            // the next line.
            ComponentName componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            String packageName = componentName.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    PackageManager manager = context.getPackageManager();
                    PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
                    if (packageInfo != null) {
                        appName = packageInfo.applicationInfo.loadLabel(manager).toString();
                    } else {
                        appName = null;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Uses the fixed label when the package has no info or is not found.
            String shareType = appName != null ? appName : "未知";
            BuglyLog.d(TAG, "分享到 : " + shareType);
            if (context != null) {
                HashMap<String, Object> eventData = new HashMap<>();
                eventData.put("分享类型", shareType);
                TCAgent.onEvent(context, "share_type", null, eventData);
            }
            if (context != null) {
                try {
                    // Unregistering keeps receivers from piling up across shares. A failure here
                    // is only logged.
                    context.unregisterReceiver(this);
                } catch (Exception e) {
                    BuglyLog.d(TAG, "广播注销异常 : " + e.getMessage());
                }
            }
        }

    }
}
