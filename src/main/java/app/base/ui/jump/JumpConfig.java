package app.base.ui.jump;

import android.app.ActivityManager;

/**
 * The shop jump of the web page: the check made when the jump's 3 s count ends.
 */
public final class JumpConfig {
    private JumpConfig() {
    }

    public static final class Checker {
        public static final Checker INSTANCE = new Checker();

        private Checker() {
        }

        /**
         * Whether this app is still in front of the user, i.e. the jump did not bring another app
         * up.
         */
        public boolean isInForeground() {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
    }
}
