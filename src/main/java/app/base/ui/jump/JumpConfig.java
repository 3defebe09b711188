package app.base.ui.jump;

import android.app.ActivityManager;

/**
 * The shop jump of the web page: the shop app's package, and the check made when the jump's 3 s
 * count ends.
 */
public final class JumpConfig {
    public static final String PACKAGE_NAME = "com.taobao.taobao";

    private JumpConfig() {
    }

    public static final class Checker {
        public static final Checker INSTANCE = new Checker();

        private Checker() {
        }

        /**
         * Whether this app is still installed in front of the user, i.e. the jump did not bring
         * another app up.
         */
        public boolean isInstalled() {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
    }
}
