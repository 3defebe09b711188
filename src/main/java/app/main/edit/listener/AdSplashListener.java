/*
 * Confirm callback that shows a loading dialog, resolves a splash activity class by name, reads ad
 * timing values from MMKV and asks SplashAdLauncher to show a splash ad.
 * EditFragment.resetThenPost is called from either launch callback, or directly when showSplashAd
 * returns false. Cancel does nothing.
 */
package app.main.edit.listener;

import android.app.Activity;
import android.content.Context;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.tencent.mmkv.MMKV;

import app.ui.media.gallery.page.confirm.ConfirmDialogFragment;
import app.main.splash.SplashAdLauncher.LaunchCallback;
import app.main.splash.SplashAdLauncher;
import app.ui.listeners.LoadingDialog;

public class AdSplashListener implements ConfirmDialogFragment.Callback {

    /**
     * Holder of the fragment; each use reads ref.fragment at call time, including inside the
     * launch callbacks.
     */
    public final EditFragment.FragmentRef ref;

    public AdSplashListener(EditFragment.FragmentRef ref) {
        this.ref = ref;
    }

    @Override
    public void onConfirm() {
        EditFragment fragment = ref.fragment;
        // The loading dialog is created on first confirm and reused on later ones.
        if (fragment.pendingTask == null) {
            fragment.pendingTask = new LoadingDialog(fragment.getContext());
        }

        fragment.pendingTask.show();

        Context context = ref.fragment.activity;
        Class splashClass;
        try {
            String packageName = context.getPackageName();
            // Worked case: package a.b.editor splits to last segment editor, giving the class name
            // a.b.editor.ui.editorSplashActivity.
            String[] packages = packageName.split("\\.");
            String last = packages[packages.length - 1];
            String postfix = "%sSplashActivity";
            String clazz = String.format(postfix, last);
            String className = packageName + ".ui." + clazz;
            splashClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // A missing class is passed to the launcher as null rather than stopping the flow.
            splashClass = null;
        }

        MMKV defaultMMKV = MMKV.defaultMMKV();
        long nowTimestamp = defaultMMKV.decodeLong("show_ad_last_time", 15L);
        int showAdLimit = defaultMMKV.decodeInt("show_ad_limit_intervals", 0);
        Activity activity = ref.fragment.activity;
        int EDIT_SPLASH_FLAG = 4;
        boolean isShow = SplashAdLauncher.LauncherHolder.INSTANCE.showSplashAd(activity, EDIT_SPLASH_FLAG, splashClass, nowTimestamp, showAdLimit, new LaunchCallback() {
            @Override
            public void loadSuccess() {
                EditFragment fragment = ref.fragment;
                EditFragment.resetThenPost(fragment);
            }

            @Override
            public void onLoadFailed() {
                EditFragment fragment = ref.fragment;
                EditFragment.resetThenPost(fragment);
            }
        });
        // When no ad is shown the callbacks are not relied on, so the fragment is reset here.
        if (!isShow) {
            EditFragment.resetThenPost(ref.fragment);
        }
    }

    @Override
    public void onCancel() {

    }
}
