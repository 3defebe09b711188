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
        resetAssetCaches();
        // The ad config is a process-wide singleton too: one an earlier test left (ads on) would
        // send Save through the ad dialog. A new process has none until the backend answers.
        com.pridelor.adlibrary.QnCacheData.getInstance().saveAdConfigData(null);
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
        // That run's App start: the agreed flag starts the SDKs, which the launcher waits for; the
        // splash ad was shown just now, so the launcher goes on to the main screen.
        app.main.ui.launch.App app = (app.main.ui.launch.App) org.robolectric.RuntimeEnvironment.getApplication();
        if (!app.launchViewModel.initialized) {
            app.launchViewModel.privacyDone.setValue(Boolean.TRUE);
            await(() -> app.launchViewModel.initialized);
        }
        MMKV.defaultMMKV().encode("show_ad_last_time", System.currentTimeMillis());
        // the launcher shows the splash once more than the interval (s) has passed: with 0, a start
        // slower than 1 s (a loaded machine) went to the splash instead of the main screen
        MMKV.defaultMMKV().encode("show_ad_limit_intervals", 60);
        return launch();
    }

    public static NavController nav(androidx.fragment.app.FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getNavController();
    }

    /** The fragment on screen in the navigation host. */
    public static Fragment current(androidx.fragment.app.FragmentActivity activity) {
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

    /**
     * The asset caches (app.assetcache, BackgroundHolder) are singletons: their lists, pending
     * callbacks and "just extracted" flags outlive a test, while each test has a new filesDir, so a
     * later test saw the earlier test's paths or skipped the extraction (the flag stays set after a
     * load that found items). This waits for the loader threads still running, empties the caches
     * as a new process has them and, when the test's App started its preload against the old
     * state, runs that preload again and waits for it. Call it before the test uses a cache.
     */
    public static void resetAssetCaches() {
        awaitAssetLoaders();
        app.assetcache.TemplateCache templates = app.assetcache.TemplateCache.InstanceHolder.INSTANCE;
        templates.templates.clear();
        templates.pendingCallbacks.clear();
        templates.justExtracted = false;
        app.assetcache.BackgroundCache backgrounds = app.assetcache.BackgroundCache.InstanceHolder.INSTANCE;
        backgrounds.entries.clear();
        backgrounds.pendingCallbacks.clear();
        backgrounds.justExtracted = false;
        app.assetcache.StickerCache stickers = app.assetcache.StickerCache.InstanceHolder.INSTANCE;
        stickers.stickers.clear();
        stickers.pendingCallbacks.clear();
        stickers.justExtracted = false;
        app.assetcache.BackgroundRepository full = app.assetcache.BackgroundRepository.InstanceHolder.INSTANCE;
        full.categories.clear();
        full.pendingCallbacks.clear();
        full.justExtracted = false;
        app.assetcache.StickerPackLoader packs = app.assetcache.StickerPackLoader.InstanceHolder.INSTANCE;
        packs.doodleItems.clear();
        packs.mosaicItems.clear();
        app.background.editor.BackgroundHolder lights = app.background.editor.BackgroundHolder.Holder.INSTANCE;
        lights.items.clear();
        lights.callbacks.clear();
        lights.skipLoad = false;
        if (org.robolectric.RuntimeEnvironment.getApplication() instanceof app.main.ui.launch.App) {
            // run here and waited for, so the caches are loaded (as a while after the app's start)
            // before the test goes on, and no panel races the loader
            new app.assetcache.AssetPreloadTask(org.robolectric.RuntimeEnvironment.getApplication()).run();
            awaitAssetLoaders();
        }
    }

    private static void awaitAssetLoaders() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread != Thread.currentThread() && isAssetLoader(thread)) {
                // a pool thread stays alive after its task: wait until it no longer runs loader code
                long deadline = System.currentTimeMillis() + 30000;
                while (thread.isAlive() && isAssetLoader(thread) && System.currentTimeMillis() < deadline) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    private static boolean isAssetLoader(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().startsWith("app.assetcache.") || frame.getClassName().startsWith("app.background.editor.")) {
                return true;
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the view's window run its own layout pass, on the size the activity gave it, so lists bind their items. */
    public static void layout(android.view.View view) {
        view.requestLayout();
        idle();
    }

    /** A horizontal drag across view at height y (view pixels). */
    public static void stroke(android.view.View view, float x0, float x1, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y, 0));
        for (float x = x0; x <= x1; x += 10) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** The first TextView under view showing exactly text, or null. */
    public static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the home screen's tile titled with the string titleRes. */
    public static void tapTile(lanressMainActivity home, int titleRes) {
        layout(home.getWindow().getDecorView());
        android.view.View title = findText(home.getWindow().getDecorView(), home.getString(titleRes));
        if (title == null) {
            throw new AssertionError("no home tile " + home.getString(titleRes));
        }
        ((android.view.View) title.getParent()).performClick();
        idle();
    }

    /** Runs the main looper 50 ms at a time until the condition holds (20 s at most). */
    public static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    // ---- the single-image editor ----

    /**
     * Grants storage, installs a test media store (app.base.ui.selector.picker.TestMediaProvider)
     * and puts one 8 x 6 PNG in it, DCIM/Camera/photo.png; returns that file.
     */
    public static java.io.File addPhoto() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            return app.base.ui.selector.picker.TestMediaProvider.install().addImage(
                    new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera"), "photo.png");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The editor as a user reaches it: one photo in the media store (addPhoto), the launcher (policy
     * agreed before), the home screen's edit tile, the picker, the photo tapped; returns the
     * EditFragment on screen once its input bitmap is loaded and shown.
     */
    public static com.dravorio.app.library.ui.edit.EditFragment openEditor() {
        addPhoto();
        return openEditor(launchAgreed().get());
    }

    /** From the home screen already shown, with the media store already filled: edit tile, first photo, editor. */
    public static com.dravorio.app.library.ui.edit.EditFragment openEditor(lanressMainActivity home) {
        return openEditor(home, R.string.ge);
    }

    /** The same through the home tile titled tileRes (a tool's tile opens the editor on that tool). */
    public static com.dravorio.app.library.ui.edit.EditFragment openEditor(lanressMainActivity home, int tileRes) {
        tapTile(home, tileRes);
        Fragment picker = current(home);
        if (!(picker instanceof app.base.ui.selector.picker.BaseFragment)) {
            throw new AssertionError("picker not open: " + picker);
        }
        androidx.recyclerview.widget.RecyclerView grid = picker.requireView().findViewById(com.pridelor.libbase.R.id.gallery);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        Fragment screen = current(home);
        if (!(screen instanceof com.dravorio.app.library.ui.edit.EditFragment)) {
            throw new AssertionError("editor not open: " + screen);
        }
        com.dravorio.app.library.ui.edit.EditFragment editor = (com.dravorio.app.library.ui.edit.EditFragment) screen;
        await(() -> editor.inputBitmap != null);
        layout(editor.requireView());
        return editor;
    }

    /** Taps the editor's tool bar entry named by the string nameRes (R.string.gt crop, g9 doodle ...). */
    public static void clickTool(com.dravorio.app.library.ui.edit.EditFragment editor, int nameRes) {
        androidx.recyclerview.widget.RecyclerView bar = editor.binding.recyclerView;
        String[] names = editor.getResources().getStringArray(R.array.v);
        await(() -> bar.getAdapter() != null && bar.getAdapter().getItemCount() == names.length);
        String name = editor.getString(nameRes);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                bar.scrollToPosition(i);
                layout(bar);
                bar.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return;
            }
        }
        throw new AssertionError("no tool " + name);
    }
}
