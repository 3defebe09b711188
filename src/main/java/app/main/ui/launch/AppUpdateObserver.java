/*
 * On each AppConfigEntity, stores the ad interval in MMKV and compares the installed version code
 * with the config's last version. When the installed code is lower, it shows an
 * UpdateDialogFragment that carries the update text and the force-update flag.
 */
package app.main.ui.launch;

import app.main.LaunchActivity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.base.ui.dialog.UpdateDialogFragment;
import app.base.ui.common.AppVersionProvider;

import com.dravorio.app.library.entity.AppConfigEntity;
import com.tencent.mmkv.MMKV;

public final class AppUpdateObserver implements Observer {
    public final LaunchActivity activity;

    @Override
    public final void onChanged(Object value) {
        LaunchActivity handler = this.activity;
        AppConfigEntity entity = (AppConfigEntity) value;
        int intervals = entity.getIntervals();
        // Each config overwrites the stored value, so readers of this key always see the latest
        // interval.
        MMKV.defaultMMKV().encode("show_ad_limit_intervals", intervals);
        String lastVersion = entity.getLastVersion();
        int versionCode = AppVersionProvider.getVersionCode(handler);
        // For example, with installed code 12, lastVersion "15" shows the dialog and "12" does
        // not; an empty or null lastVersion counts as 0, and a non-numeric one throws
        // NumberFormatException.
        if (versionCode < Integer.parseInt(TextUtils.isEmpty(lastVersion) ? "0" : lastVersion)) {
            UpdateDialogFragment fragment = new UpdateDialogFragment();
            String updateDesc = entity.getUpdateDesc();
            // For each key the arguments are read, extended and set back, so the fragment ends up
            // with both values.
            Bundle ensureArguments = fragment.getArgs();
            ensureArguments.putString("arguments_update_content", updateDesc);
            fragment.setArguments(ensureArguments);
            boolean forceUpdate = entity.isForceUpdate();
            Bundle ensureArguments2 = fragment.getArgs();
            ensureArguments2.putBoolean("arguments_update_focus", forceUpdate);
            fragment.setArguments(ensureArguments2);
            fragment.show(handler.getSupportFragmentManager(), "UpdateAppDialog");
        }
    }

    public AppUpdateObserver(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }
}
