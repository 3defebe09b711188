/*
 * Handles the confirm dialog for the free-layout fragment. On confirm it shows the loading dialog,
 * tries to show a splash ad, and then calls PuzzleFreeFragment.refresh. refresh runs at once when
 * showSplashAd returns false. Otherwise it runs from the launcher's success or failure callback,
 * so it runs on either outcome. Cancelling does nothing.
 */
package app.collage.module.main.ui.puzzle;

import android.content.Context;

import app.main.splash.SplashAdLauncher;
import app.ui.media.gallery.page.confirm.ConfirmDialogFragment;
import app.ui.listeners.LoadingDialog;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.tencent.mmkv.MMKV;

public class FreeAdCallback implements ConfirmDialogFragment.Callback {

    public final PuzzleFreeFragment fragment;

    public FreeAdCallback(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        PuzzleFreeFragment puzzleFreeFragment = fragment;
        if (puzzleFreeFragment.editor == null) {
            // The loading dialog is created only on first use and kept in fragment.editor, which
            // FreeInitRunnable shares.
            puzzleFreeFragment.editor = new LoadingDialog(puzzleFreeFragment.getContext());
        }
        fragment.editor.show();
        Context context = fragment.activity;
        Class<?> cls = null;
        try {
            String[] split = context.getPackageName().split("\\.");
            // The splash class name is built from the package name: for x.y.z it looks up
            // x.y.z.ui.zSplashActivity. If that class is absent, the stack trace is printed and
            // cls stays null.
            cls = Class.forName(context.getPackageName() + ".ui." + split[split.length - 1] + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The last-time and interval settings come from the default MMKV store, falling back to 15
        // and 0 when unset.
        if (!SplashAdLauncher.LauncherHolder.INSTANCE.showSplashAd(fragment.activity, 4, cls, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0), new SplashAdLauncher.LaunchCallback() {
            @Override
            public void loadSuccess() {
                PuzzleFreeFragment.refresh(FreeAdCallback.this.fragment);
            }

            @Override
            public void onLoadFailed() {
                PuzzleFreeFragment.refresh(FreeAdCallback.this.fragment);
            }
        })) {
            PuzzleFreeFragment.refresh(fragment);
        }
    }
}
