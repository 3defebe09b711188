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

import com.lannelia.lanress.ui.lanressMainActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The collage screens as the user reaches them: home tile, picker, n photos, confirm. */
final class CollageApp {

    private CollageApp() {
    }

    /** Puts n photos in the media store, picks them from the given home tile and returns the screen reached. */
    static Fragment open(int tileTitle, int photos) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMediaProvider store = TestMediaProvider.install();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        for (int i = 0; i < photos; i++) store.addImage(camera, "p" + i + ".png");

        MMKV.defaultMMKV().encode("isShowPrivacy", false);
        FragmentActivity home = Robolectric.buildActivity(lanressMainActivity.class).setup().get();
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
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    static Activity activity(Fragment f) {
        assertTrue(f.getActivity() != null);
        return f.requireActivity();
    }
}
