package app.collage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.selector.picker.BaseFragment;
import app.base.ui.selector.picker.TestMediaProvider;
import app.testing.AppDriver;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.lannelia.lanress.ui.lanressMainActivity;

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
        lanressMainActivity home = AppDriver.launchAgreed().get();
        idle();
        AppDriver.tapTile(home, tileTitle);
        idle();
        BaseFragment picker = (BaseFragment) current(home);
        RecyclerView grid = picker.requireView().findViewById(com.pridelor.libbase.R.id.gallery);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == photos);
        for (int i = 0; i < photos; i++) pick(home, i);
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
        return AppDriver.current(activity);
    }

    /** Waits for the save screen to show and to have written its file. */
    static ImageSaveFragment awaitSaved(FragmentActivity activity) {
        await(() -> current(activity) instanceof ImageSaveFragment && ((ImageSaveFragment) current(activity)).isSaved);
        return (ImageSaveFragment) current(activity);
    }

    /** A finger down and up at (x, y) on the view. */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void layout(View view) {
        AppDriver.layout(view);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void await(BooleanSupplier condition) {
        AppDriver.await(condition);
    }
}
