/*
 * Gives each subclass an application-scoped LaunchViewModel and tracks the permissions marked with
 * markRequested. On a denial, the marked permissions among those denied lose their mark and go to
 * onPermissionsResult. Grants only clear marks. Unmarked permissions are never reported there.
 */
package app.main.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.base.ui.BaseApplication;
import app.base.ui.BasePermissionActivity;
import app.main.LaunchViewModel;

/**
 * The app's activities: the application-scoped LaunchViewModel, and a result hook for the
 * permissions a subclass marked as requested, so that a denied request still reaches it.
 */
public abstract class BaseActivity2 extends BasePermissionActivity {
    public LaunchViewModel launchViewModel;
    /**
     * A set, so marking a permission twice still leaves a single entry.
     */
    private final Set<String> requested = new LinkedHashSet<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BaseApplication app = (BaseApplication) getApplication();
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(app);
        }
        // Scoped to the Application, so activities share one LaunchViewModel. It is fetched before
        // super.onCreate so it is ready for anything that runs there.
        launchViewModel = new ViewModelProvider(app, viewModelFactory).get(LaunchViewModel.class);
        super.onCreate(savedInstanceState);
    }

    public void markRequested(String permission) {
        requested.add(permission);
    }

    @Override
    public void onPermissionsDenied(String... permissions) {
        super.onPermissionsDenied(permissions);
        List<String> answered = new ArrayList<>();
        for (String permission : permissions) {
            // remove is true only for a marked permission: if CAMERA and STORAGE are denied and
            // only CAMERA was marked, only CAMERA is reported and its mark is cleared.
            if (requested.remove(permission)) {
                answered.add(permission);
            }
        }
        if (!answered.isEmpty()) {
            onPermissionsResult(answered.toArray(new String[0]));
        }
    }

    @Override
    public void onPermissionsGranted(String... permissions) {
        // Clearing on grant means a later denial of that permission is not reported unless it is
        // marked again.
        for (String permission : permissions) {
            requested.remove(permission);
        }
        super.onPermissionsGranted(permissions);
    }

    /** A marked request was answered without the grant. */
    public void onPermissionsResult(String... permissions) {
        // Only hides the permission helper when one exists; an override skips this unless it calls
        // super.
        if (permissionHelper != null) {
            permissionHelper.hide(this);
        }
    }
}
