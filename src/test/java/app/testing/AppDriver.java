package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lannelia.lanress.R;
import com.lannelia.lanress.ui.lanressMainActivity;
import com.lannelia.lanress.ui.lanressStartActivity;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from its launcher as a user does, for the job tests. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Launches the launcher activity and follows it to the main activity it opens. */
    public static ActivityController<lanressMainActivity> launch() {
        forgetCachedFactory();
        lanressStartActivity start = Robolectric.buildActivity(lanressStartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        if (next == null || !lanressMainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the launcher did not open the main activity: " + next);
        }
        ActivityController<lanressMainActivity> main = Robolectric.buildActivity(lanressMainActivity.class, next).setup();
        idle();
        return main;
    }

    /** A user who agreed to the policy on an earlier run, back on the home screen. */
    public static ActivityController<lanressMainActivity> launchAgreed() {
        MMKV.defaultMMKV().encode("isShowPrivacy", false);
        return launch();
    }

    public static NavController nav(lanressMainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getNavController();
    }

    /** The fragment on screen in the navigation host. */
    public static Fragment current(lanressMainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * lifecycle keeps the first AndroidViewModelFactory, with the first test's Application, in a
     * static field; each test starts a new Application, so the cached one is dropped.
     */
    public static void forgetCachedFactory() {
        try {
            java.lang.reflect.Field field = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
