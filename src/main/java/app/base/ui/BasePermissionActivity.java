/*
 * Base activity that wraps its context in the stored locale, logs lifecycle steps, passes activity
 * results on to its fragments and handles runtime permission requests. requestStoragePermissions
 * either reports storage as granted at once or shows a rationale through a PermissionHelper and
 * then launches the system request. The launcher's callback calls onPermissionsGranted or
 * onPermissionsDenied, and both of these hide the rationale. The permissionHelper field is the
 * state these steps share: showRationale replaces it, and the result handlers hide it.
 */
package app.base.ui;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pridelor.libbase.R;
import com.tencent.bugly.crashreport.BuglyLog;

import app.base.ui.util.MessageDisplay;
import app.base.ui.permission.PermissionHelper;
import app.i18n.locale.LocaleManager;
import app.common.helper.util.AppUtils;
import app.util3.AppUtilKt;

import java.util.List;

/**
 * An abstract activity class used to handle the request/get permissions.
 **/
public abstract class BasePermissionActivity extends AppCompatActivity {

    public ViewModelProvider viewModelProvider;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds the rationale currently on screen. It is null until the first showRationale call, and
     * each new rationale hides the previous one before replacing it.
     */
    public PermissionHelper permissionHelper;

    @Override
    public void attachBaseContext(Context newBase) {

        // The context is wrapped before super is called, so resources the activity loads use the
        // locale that LocaleManager supplies.
        Context newContext = LocaleManager.wrapContext(newBase);
        super.attachBaseContext(newContext);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        BuglyLog.d(this.getClass().getSimpleName(), AppUtils.buildLogMessage("onActivityResult -> requestCode = ", requestCode, ",resultCode = ", resultCode, ",Intent data = ").append(data).toString());

        // Each fragment listed by the support fragment manager receives the result whatever its
        // request code; an empty list forwards nothing.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {

        BuglyLog.d(this.getClass().getSimpleName(),"onBackPressed()");
        super.onBackPressed();

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        BuglyLog.d(this.getClass().getSimpleName(),"onConfigurationChanged()");

        // The stored locale is reapplied only when a language has been chosen.
        if (!LocaleManager.isFollowingSystem()) {
            LocaleManager.setLocale(this, LocaleManager.getLocale());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        BuglyLog.d(this.getClass().getSimpleName(),"onCreate()");

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        BuglyLog.d(this.getClass().getSimpleName(),"onDestroy()");

    }

    @Override
    public void onPause() {

        super.onPause();
        BuglyLog.d(this.getClass().getSimpleName(),"onPause()");

    }

    @Override
    public void onResume() {

        super.onResume();
        BuglyLog.d(this.getClass().getSimpleName(),"onResume()");

    }

    @Override
    public void onStart() {

        super.onStart();
        BuglyLog.d(this.getClass().getSimpleName(),"onStart()");

    }

    @Override
    public void onStop() {

        super.onStop();
        BuglyLog.d(this.getClass().getSimpleName(),"onStop()");

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        BuglyLog.d(this.getClass().getSimpleName(),"onWindowFocusChanged:" + hasFocus);
        if (hasFocus) {
            // Only gaining focus triggers this call; losing focus is just logged.
            AppUtilKt.onFocusGained(this);
        }
    }

    /**
     * Registered in a field initializer so that the launcher exists before the activity is
     * created, which registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                String[] permissionsArray = result.keySet().toArray(new String[0]);
                // An empty result counts as denied, and a single false value denies the whole set.
                // The full list of requested keys is passed to whichever handler runs.
                if (result.isEmpty() || result.containsValue(false)) {
                    onPermissionsDenied(permissionsArray);
                } else {
                    onPermissionsGranted(permissionsArray);
                }
            });

    /*
     * PERMISSION
     */
    public void requestStoragePermissions() {
        // A result of 0 is PERMISSION_GRANTED, so both permissions must already be held to take
        // the immediate granted path, which shows no system dialog.
        if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == 0) {
            onPermissionsGranted(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE);
        } else {
            // Of these two names, showRationale matches only WRITE_EXTERNAL_STORAGE, and the
            // rationale stays on screen until a result handler hides it.
            showRationale(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE);
            permissionLauncher.launch(new String[]{
                    permission.READ_EXTERNAL_STORAGE,
                    permission.WRITE_EXTERNAL_STORAGE
            });
        }
    }

    /**
     * The base behaviour only hides the rationale, so an override that skips super leaves it on
     * screen.
     */
    public void onPermissionsGranted(String...permissions) {
        if (permissionHelper != null)
            permissionHelper.hide(this);
    }

    public void onPermissionsDenied(String...permissions) {
        if (permissionHelper != null)
            permissionHelper.hide(this);

        // Only the camera and write-storage names produce a message; other names, including
        // READ_EXTERNAL_STORAGE, are silent. A denied storage request therefore shows exactly one
        // storage message.
        for (String perm : permissions) {
            if (perm.equals(permission.CAMERA)) {
                MessageDisplay.showMessage(this, R.string.permission_not_camera);
            } else if (perm.equals(permission.WRITE_EXTERNAL_STORAGE)) {
                MessageDisplay.showMessage(this, R.string.permission_not_read_write_external_storage);
            }
        }
    }

    public void showRationale(String...permissions) {
        if (permissionHelper != null)
            permissionHelper.hide(this);
        permissionHelper = new PermissionHelper();
        // Each matching name attaches the same helper again and overwrites its title and
        // description, so with several known names the last one in the array sets the text.
        // Unknown names are skipped, and the helper is still created even if none match.
        for (String perm : permissions) {
            switch (perm) {
                case permission.WRITE_EXTERNAL_STORAGE: {
                    permissionHelper.attach(this);
                    permissionHelper.setTitle(getString(R.string.text_permission_storage_use));
                    permissionHelper.setDescription(getString(R.string.text_permission_storage_desc));
                }
                break;
                case permission.CAMERA: {
                    permissionHelper.attach(this);
                    permissionHelper.setTitle(getString(R.string.text_permission_camera));
                    permissionHelper.setDescription(getString(R.string.text_permission_camera_desc));
                }
                break;
                case permission.RECORD_AUDIO: {
                    permissionHelper.attach(this);
                    permissionHelper.setTitle(getString(R.string.text_permission_record_audio));
                    permissionHelper.setDescription(getString(R.string.text_permission_record_audio_desc));
                }
                break;
                case permission.READ_PHONE_STATE: {
                    permissionHelper.attach(this);
                    permissionHelper.setTitle(getString(R.string.text_permission_phone_state));
                    permissionHelper.setDescription(getString(R.string.text_permission_phone_state_desc));
                }
                break;
            }
        }
    }
}
