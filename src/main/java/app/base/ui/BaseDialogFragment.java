/*
 * Base dialog fragment that subclasses extend by overriding getLayoutId, initView, isDismissible
 * and onPermissionsGranted. onCreateView inflates the layout id and sets up the dialog window, and
 * onViewCreated then passes that view to initView. A permission launcher is registered in the
 * constructor so that it exists before the fragment is created, as AndroidX requires. Its callback
 * either shows messages for camera or storage through MessageDisplay or calls
 * onPermissionsGranted. show resets DialogFragment's private dismissed and shown flags before
 * adding the fragment again.
 */
package app.base.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridelor.libbase.R;
import com.tencent.bugly.crashreport.BuglyLog;

import app.base.ui.util.MessageDisplay;

import java.lang.reflect.Field;

/**
 * Base dialog that logs each lifecycle step, inflates the layout from getLayoutId, and shows
 * itself centered on a transparent window.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Set from the context in onAttach. It is null before attach and is not cleared on detach, and
     * the permission callback uses it to show its messages.
     */
    public FragmentActivity activity;

    protected final ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * The fragment framework calls onViewCreated only when onCreateView returned a view, so this
     * hook runs only when getLayoutId inflated a layout.
     */
    public void initView(View view, Bundle savedInstanceState) {

    }

    /*
     * Permission handler
     */
    public BaseDialogFragment() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            String[] array = result.keySet().toArray(new String[0]);
            // Any single refusal takes the message branch and skips onPermissionsGranted. The loop
            // checks each key's name, not its result, so a request where CAMERA is granted and
            // WRITE_EXTERNAL_STORAGE is refused shows both messages. An empty result map counts as
            // granted.
            if (result.containsValue(false)) {
                for (String str : array)
                    if (str.equals("android.permission.CAMERA"))
                        MessageDisplay.showMessage(this.activity, R.string.permission_not_camera);
                    else if (str.equals("android.permission.WRITE_EXTERNAL_STORAGE"))
                        MessageDisplay.showMessage(this.activity, R.string.permission_not_read_write_external_storage);
            } else
                onPermissionsGranted();
        });
    }

    /*
     * get the arguments, if null return new instance
     */
    public final Bundle getArgs() {

        Bundle bundle = getArguments();
        // When no arguments are set, a fresh Bundle is returned but not attached to the fragment,
        // so values put into it are not kept.
        return bundle != null ? bundle : new Bundle();
    }

    @Override
    public void dismiss() {

        // Every dismiss goes through dismissAllowingStateLoss, so dismissing after the host has
        // saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        BuglyLog.d(this.getClass().getSimpleName(),"onAttach(()");

        // The cast throws ClassCastException if the dialog is attached to a context that is not a
        // FragmentActivity.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        BuglyLog.d(this.getClass().getSimpleName(),"onCreate()");


    }

    /**
     * get the resource of layout
     */
    @LayoutRes
    public int getLayoutId() {

        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        BuglyLog.d(this.getClass().getSimpleName(),"onCreateView()");

        View view = null;
        // The default layout id of 0 skips inflation and returns a null view.
        if (getLayoutId() > 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }

        if (null != getDialog()) {
            // isDismissible is read each time the view is created, so an override decides whether
            // a touch outside the dialog cancels it.
            getDialog().setCanceledOnTouchOutside(isDismissible());
            Window window = getDialog().getWindow();
            if (null != window) {
                // A color of 0 is fully transparent, so only the layout's own background shows,
                // and the window is centered on screen.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(Gravity.CENTER);
            }
        }

        return view;
    }

    /**
     * If touch outside to dismiss current window
     */
    public boolean isDismissible() {

        return true;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        BuglyLog.d(this.getClass().getSimpleName(),"onDestroy()");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BuglyLog.d(this.getClass().getSimpleName(),"onDestroyView()");

    }

    @Override
    public void onDetach() {

        super.onDetach();
        BuglyLog.d(this.getClass().getSimpleName(),"onDetach(()");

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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        initView(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager fragmentManager, String dialogTag) {
        try {
            // Queues removal of this fragment from the manager, so a second show does not add a
            // fragment that is already added.
            fragmentManager.beginTransaction().remove(this).commit();
            Class<?> dialogFragmentClass;
            dialogFragmentClass = Class.forName("androidx.fragment.app.DialogFragment");

            // Reflection clears DialogFragment's private mDismissed and mShownByMe flags so that a
            // repeated show starts in the same state as the first. If a field is missing, the
            // exception is printed and the add below still runs.
            Field mDismissField = dialogFragmentClass.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField.set(this, false);

            Field mShownByMeField = dialogFragmentClass.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // commitAllowingStateLoss lets the dialog appear even after the host has saved its state,
        // but such an add is not kept in that saved state.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, dialogTag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called by the permission callback only when no requested permission was refused.
     */
    public void onPermissionsGranted() {
    }
}
