/*
 * Offers a cached check for one system property, plus sp-to-pixel and dp-to-pixel conversions that
 * use the system display metrics. The first call to isMiui works out the answer and stores it in
 * isMiuiCache, and later calls return that stored value.
 */
package app.imageeditor.ui.widget.seekbar;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * Get system properties
 */
public class SystemUtils {
    public static Boolean isMiuiCache = null;
    public static Properties buildProps = new Properties();

    /**
     * Check if it is a MIUI system
     */
    public static boolean isMiui() {
        if (null != isMiuiCache) {
            return isMiuiCache;
        }

        // Below API level O the build.prop file in the system root directory is parsed. From O on,
        // SystemProperties.get is called through reflection. If loading the file fails, the lookup
        // uses whatever buildProps already holds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                buildProps.load(fileInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != fileInputStream) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            isMiuiCache = buildProps.containsKey("ro.miui.ui.version.name");
        } else {
            try {
                Class<?> clz = Class.forName("android.os.SystemProperties");
                Method method = clz.getDeclaredMethod("get", String.class);
                String value = (String) method.invoke(null, "ro.miui.ui.version.name");
                isMiuiCache = !TextUtils.isEmpty(value);
            } catch (Exception e) {
                // Any reflection failure counts as false and is cached like a real answer.
                isMiuiCache = false;
            }
        }

        return isMiuiCache;
    }

    public static int spToPx(int sp) {
        // The cast truncates toward zero. Example: 15 sp at scaled density 1.5 gives 22.5, which
        // returns 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dpToPx(int dp) {
        // Same truncation applies: 3 dp at density 2.75 gives 8.25, which returns 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());

    }
}
