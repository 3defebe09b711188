package app.collage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.selector.picker.BaseFragment;
import app.base.ui.selector.picker.TestMediaProvider;
import app.testing.AppDriver;


import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The collage screens as the user reaches them: home tile, picker, n photos, confirm. */
final class CollageApp {

    private CollageApp() {
    }

    /** The media store of the last open(), and its camera folder (where a test may add photos). */
    static TestMediaProvider store;
    static File camera;

    /** Puts n photos in the media store, picks them from the given home tile and returns the screen reached. */
    static Fragment open(int tileTitle, int photos) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        store = TestMediaProvider.install();
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        for (int i = 0; i < photos; i++) store.addImage(camera, "p" + i + ".png");

        // from the launcher, as a user who agreed to the policy before
        FragmentActivity home = AppDriver.launchAgreed().get();
        idle();
        layout(home.getWindow().getDecorView());
        View title = findText(home.getWindow().getDecorView(), home.getString(tileTitle));
        assertNotNull("home tile", title);
        ((View) title.getParent()).performClick();
        idle();
        BaseFragment picker = (BaseFragment) current(home);
        RecyclerView grid = picker.requireView().findViewById(com.pridelor.libbase.R.id.gallery);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == photos);
        for (int i = 0; i < photos; i++) {
            layout(grid);
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
        }
        picker.requireView().findViewById(com.pridelor.libbase.R.id.tv_save).performClick();
        idle();
        Fragment screen = current(home);
        layout(screen.requireView());
        idle();
        return screen;
    }

    /** In the picker now shown, taps the photo at position. */
    static void pick(FragmentActivity activity, int position) {
        BaseFragment picker = (BaseFragment) current(activity);
        RecyclerView grid = picker.requireView().findViewById(com.pridelor.libbase.R.id.gallery);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > position);
        layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static Fragment current(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        throw new AssertionError("no NavHostFragment");
    }

    static void layout(View view) {
        AppDriver.layout(view);
    }

    static View findText(View view, String text) {
        return AppDriver.findText(view, text);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void await(BooleanSupplier condition) {
        AppDriver.await(condition);
    }

    static Activity activity(Fragment f) {
        assertTrue(f.getActivity() != null);
        return f.requireActivity();
    }
}
