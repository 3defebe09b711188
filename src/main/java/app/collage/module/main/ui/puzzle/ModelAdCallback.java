/*
 * Handles the confirm dialog for the template-layout fragment, reached through FragmentRef's
 * fragment field. On confirm it shows the loading dialog, tries to show a splash ad, and then
 * calls PuzzleModelFragment.hideLoadingAndSave. That call runs at once when showSplashAd returns
 * false. Otherwise it runs from the launcher's success or failure callback, so saving goes ahead
 * whether or not the ad loads. Cancelling does nothing.
 */
package app.collage.module.main.ui.puzzle;

import android.content.Context;

import app.main.splash.SplashAdLauncher;
import app.ui.media.gallery.page.confirm.ConfirmDialogFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.tencent.mmkv.MMKV;

public class ModelAdCallback implements ConfirmDialogFragment.Callback {

    public final PuzzleModelFragment.FragmentRef fragmentRef;

    public ModelAdCallback(PuzzleModelFragment.FragmentRef fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        fragmentRef.fragment.showLoadingDialog();
        Context context = fragmentRef.fragment.activity;
        Class<?> cls = null;
        try {
            String[] split = context.getPackageName().split("\\.");
            // For package x.y.z this resolves x.y.z.ui.zSplashActivity. A missing class prints the
            // trace and leaves cls null.
            cls = Class.forName(context.getPackageName() + ".ui." + split[split.length - 1] + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The ad timing settings are read from the default MMKV store, falling back to 15 and 0.
        if (!SplashAdLauncher.LauncherHolder.INSTANCE.showSplashAd(fragmentRef.fragment.activity, 4, cls, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0), new SplashAdLauncher.LaunchCallback() {
            @Override
            public void loadSuccess() {
                PuzzleModelFragment.hideLoadingAndSave(ModelAdCallback.this.fragmentRef.fragment);
            }

            @Override
            public void onLoadFailed() {
                PuzzleModelFragment.hideLoadingAndSave(ModelAdCallback.this.fragmentRef.fragment);
            }
        })) {
            PuzzleModelFragment.hideLoadingAndSave(fragmentRef.fragment);
        }
    }
}
