/*
 * Base fragment that builds its view from a data binding layout, sets up an optional toolbar and
 * status bar view, hands out ViewModels, and routes permission requests and the system Back
 * button. Android calls onAttach, onCreate, onCreateView and onViewCreated in that order. onAttach
 * stores the host activity, onCreate calls the subclass's initData, onCreateView inflates the
 * layout from bindingConfig and looks up the toolbar, and onViewCreated registers the Back
 * callback. Permission flows go from showPermissionDialog or requestStoragePermissions through
 * permissionLauncher to onPermissionGranted or onPermissionDenied, and both of those dismiss the
 * shared permissionHelper. Every lifecycle callback also writes a BuglyLog line tagged with the
 * concrete class name.
 */
package app.base.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.pridelor.libbase.R;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Map;

import app.base.ui.permission.PermissionHelper;
import app.base.ui.util.MessageDisplay;
import com.gyf.immersionbar.ImmersionBar;
import app.i18n.locale.LocaleManager;

/**
 * 所有基础Fragment的父类，提供了自定义ToolBar的处理
 */
public abstract class NavigableFragment extends Fragment {

    public static final String TAG = NavigableFragment.class.getSimpleName();

    /**
     * Set in onCreateView only when the layout holds a view with id toolbar. Otherwise it stays
     * null, and setTitle and setNavigationIcon then do nothing.
     */
    public Toolbar toolbar;
    /**
     * The layout's status_bar_view, or null; it is looked up again on every onCreateView.
     */
    public View statusBarView;

    /**
     * Assigned only when hasBinding() is true, so it stays null for fragments without a binding
     * layout.
     */
    public ViewDataBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Both providers are created lazily on the first ViewModel request and then reused.
     */
    public ViewModelProvider fragmentProvider;
    public ViewModelProvider activityProvider;
    /**
     * Holds the explanation overlay from the latest showPermissionDialog call; a new call
     * dismisses it and replaces it.
     */
    public PermissionHelper permissionHelper;

    /**
     * 所有继承NavigableFragment的Fragment，其Activity必然为AppCompatActivity
     * 为了开发方便这里定义该属性
     */
    public AppCompatActivity activity;

    /**
     * No layout id is passed to the Fragment constructor, so super.onCreateView returns null when
     * hasBinding() is false.
     */
    public NavigableFragment(){}

    /**
     * 初始化数据并对数据进行填充，该方法运行在
     * {@link Fragment#onCreate(Bundle)}回调之后，此时ViewModelProvider已经是可用的，可以使用
     * {@link this#getActivityViewModel(Class)}获取ActivityScope的ViewModel实例
     * 或者使用{@link this#getFragmentViewModel(Class)}获取FragmentScope的ViewModel实例
     * 如果是FragmentScope的则必须同FragmentLifecycle一致，当Fragment销毁时，其ViewModel也将销毁
     */
    public abstract void initData();

    /**
     * 提供当前Fragment的DataBinding数据配置
     *
     * @return {@link BindingConfig}
     */
    public abstract BindingConfig bindingConfig();

    /**
     * getText needs the fragment to be attached and throws otherwise; it runs even when there is
     * no toolbar.
     */
    public void setTitle(@StringRes int titleRes) {
        CharSequence title = getText(titleRes);
        if (toolbar != null)
            toolbar.setTitle(title);
    }

    /**
     * 获取依附于当前Activity的同一个ViewModel实例，生命周期跟随Activity一致
     *
     * @param modelClass Class of ViewModel
     * @param <T>        T extends ViewModel
     * @return ViewModel instance
     */
    @NonNull
    public <T extends ViewModel> T getActivityViewModel(@NonNull final Class<T> modelClass) {
        // Uses the activity field set in onAttach, so this must not be called before attach. Every
        // fragment of the same activity that asks for the same class gets the same instance.
        if (activityProvider == null) activityProvider = new ViewModelProvider(activity);
        return activityProvider.get(modelClass);
    }

    /**
     * 获取依附于当前Fragment的ViewModel实例，请注意生命周期跟随当前Fragment一致
     *
     * @param modelClass Class of ViewModel
     * @param <T>        T extends ViewModel
     * @return ViewModel instance
     */
    @NonNull
    public <T extends ViewModel> T getFragmentViewModel(@NonNull final Class<T> modelClass) {
        // Scoped to this fragment: the instance survives configuration changes but is cleared when
        // the fragment is finally destroyed.
        if (fragmentProvider == null) fragmentProvider = new ViewModelProvider(this);
        return fragmentProvider.get(modelClass);
    }

    /*增加权限申请回调返回部分*/
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        // The launcher is registered while the fragment object is being constructed, which meets
        // the rule that registerForActivityResult runs before the fragment is created. Results
        // from a later launch arrive here.
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            // The result maps each requested permission to whether it was granted, and all keys,
            // granted or not, are passed on. Example: {CAMERA=true, WRITE_EXTERNAL_STORAGE=false}
            // contains a false, so onPermissionDenied receives both names.
            String[] perms = result.keySet().toArray(new String[0]);
            if (result.containsValue(false)) {
                onPermissionDenied(perms);
            } else {
                onPermissionGranted(perms);
            }
        }
    });

    /**
     * Dismisses any explanation overlay, then shows one message for each CAMERA or
     * WRITE_EXTERNAL_STORAGE name passed in. Other names, such as READ_EXTERNAL_STORAGE, show
     * nothing. It uses the activity field, so it must run while the fragment is attached.
     */
    public void onPermissionDenied(String... permissions) {
        if (permissionHelper != null)
            permissionHelper.dismiss(requireActivity());
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                MessageDisplay.show(activity, R.string.permission_not_camera);
            } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MessageDisplay.show(activity, R.string.permission_not_read_write_external_storage);
            }
        }
    }


    /**
     * The base behaviour only hides the explanation overlay. An override that continues the work
     * should call super to keep that dismissal.
     */
    public void onPermissionGranted(String... permissions) {
        if (permissionHelper != null)
            permissionHelper.dismiss(requireActivity());
    }

    public void setNavigationIcon(@Nullable Drawable icon) {
        if (toolbar != null)
            toolbar.setNavigationIcon(icon);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        // Only the context handed to super is wrapped by LocaleManager; the activity field takes
        // the raw context. The cast throws ClassCastException if the host is not an
        // AppCompatActivity.
        super.onAttach(LocaleManager.wrapContext(context));
        BuglyLog.d(this.getClass().getSimpleName(), "onAttach()");
        this.activity = (AppCompatActivity) context;
    }



    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuglyLog.d(this.getClass().getSimpleName(), "onCreate()");
        // Opts in so that this fragment's options menu callbacks are called.
        setHasOptionsMenu(true);
        // Runs after super.onCreate and after onAttach has set activity, so initData can already
        // use both ViewModel getters. No view exists yet, so initData must not touch binding or
        // toolbar.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        BuglyLog.d(this.getClass().getSimpleName(), "onCreateView()");
        if (!hasBinding()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // bindingConfig() is called on every view creation, not once. Its values array must be
        // non-null, as the existing comment below states.
        BindingConfig config = bindingConfig();
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding b = DataBindingUtil.inflate(inflater, config.layoutId, container, false);
        // Lets LiveData bound in the layout refresh while this fragment is at least started.
        b.setLifecycleOwner(this);
        b.setVariable(config.variableId, config.viewModel);
        // values must not be null; every key/value pair is bound in addition to the main
        // variable.
        SparseArray<Object> bindingParams = config.values;
        for (int i = 0, length = bindingParams.size(); i < length; i++)
            b.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));

        binding = b;

        // The lookup result is kept in a local so the toolbar field is assigned only when a
        // toolbar is found.
        Toolbar toolbar = b.getRoot().findViewById(R.id.toolbar);
        // Any exception while configuring the toolbar is printed and ignored, so view creation
        // still returns the root.
        try {
            if (toolbar != null) {
                this.toolbar = toolbar;
                if (!shouldShowToolbar()) {
                    toolbar.setVisibility(View.GONE);
                }
                // The navigation click is wired even when the toolbar is hidden.
                toolbar.setNavigationOnClickListener(new NavigateUpClickListener(this));
            } else {
                Log.w(TAG, "May be you are not define an id named 'toolbar' in your layout.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取最外层布局的状态栏
        statusBarView = binding.getRoot().findViewById(R.id.status_bar_view);
        // 沉浸模式下，可能存在对于内容按状态栏的padding
        if (useStatusBarPadding()) {
            // The status bar view takes precedence. The toolbar gets a top margin of the status
            // bar height only when the layout has no status_bar_view, and nothing happens when
            // neither exists.
            if (statusBarView != null) {
                ImmersionBar.setTitleBar(getActivity(), ImmersionBar.getStatusBarHeight(getActivity()), statusBarView);
            } else if (this.toolbar != null) {
                ImmersionBar.setTitleBarMarginTop(getActivity(), ImmersionBar.getStatusBarHeight(getActivity()), this.toolbar);
            }
        }

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BuglyLog.d(this.getClass().getSimpleName(), "onDestroy()");
    }

    public void onDestroyView() {
        super.onDestroyView();
        BuglyLog.d(this.getClass().getSimpleName(), "onDestroyView()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BuglyLog.d(this.getClass().getSimpleName(), "onDetach()");
    }


    @Override
    public void onPause() {
        super.onPause();
        BuglyLog.d(this.getClass().getSimpleName(), "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        BuglyLog.d(this.getClass().getSimpleName(), "onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        BuglyLog.d(this.getClass().getSimpleName(), "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        BuglyLog.d(this.getClass().getSimpleName(), "onStop()");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        BuglyLog.d(this.getClass().getSimpleName(), "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and added again for each new view. As the latest enabled callback, it receives
        // Back before callbacks registered earlier.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
    }

    /**
     * 是否与StatusBar等高，如果在沉浸式状态下，内容不想与StatusBar重叠，
     * 可以设置为true，默认为false
     */
    public boolean useStatusBarPadding() {
        return false;
    }

    /**
     * Each call dismisses and replaces the previous overlay. For each of the four recognised
     * permissions, the helper is attached and given a title and description, so with several
     * recognised names the last one's text stays. Other names are skipped, and when none match the
     * new helper is never attached. Example: WRITE_EXTERNAL_STORAGE plus READ_EXTERNAL_STORAGE
     * shows only the storage text.
     */
    public void showPermissionDialog(String... permissions) {
        if (permissionHelper != null)
            permissionHelper.dismiss(requireActivity());
        permissionHelper = new PermissionHelper();
        for (String permission : permissions) {
            String perm = permission;
            switch (perm) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    permissionHelper.attach(requireActivity());
                    permissionHelper.setTitle(requireActivity().getString(R.string.text_permission_storage_use));
                    permissionHelper.setDescription(requireActivity().getString(R.string.text_permission_storage_desc));
                    break;
                case Manifest.permission.CAMERA:
                    permissionHelper.attach(requireActivity());
                    permissionHelper.setTitle(requireActivity().getString(R.string.text_permission_camera));
                    permissionHelper.setDescription(requireActivity().getString(R.string.text_permission_camera_desc));
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    permissionHelper.attach(requireActivity());
                    permissionHelper.setTitle(requireActivity().getString(R.string.text_permission_record_audio));
                    permissionHelper.setDescription(requireActivity().getString(R.string.text_permission_record_audio_desc));
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    permissionHelper.attach(requireActivity());
                    permissionHelper.setTitle(requireActivity().getString(R.string.text_permission_phone_state));
                    permissionHelper.setDescription(requireActivity().getString(R.string.text_permission_phone_state_desc));
                    break;
            }
        }
    }

    /**
     * Both read and write must already be granted to skip the request; then onPermissionGranted
     * runs at once with no dialog. If either is missing, the explanation is shown and both are
     * requested together, with the answer coming back through permissionLauncher.
     */
    public void requestStoragePermissions() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            onPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /** False for a screen that shows no binding layout; the base then makes no view. */
    public boolean hasBinding() {
        return true;
    }

    /** Whether this screen reports its page views to analytics itself. */
    public boolean isPageTracked() {
        return false;
    }

    /** Whether this screen shows the entry ad when it opens. */
    public boolean isAdEnabled() {
        return false;
    }

    /** False hides the toolbar that the layout holds. */
    public boolean shouldShowToolbar() {
        return true;
    }

    /** Whether the system Back goes to {@link #onBackPressed()} while this screen is shown. */
    public boolean allowBack() {
        return true;
    }

    /** Back leaves this screen: up the navigation stack, or out of the activity at its start. */
    public void onBackPressed() {
        // findNavController throws IllegalStateException outside a NavHostFragment. navigateUp
        // returns false at the start destination, and Back is then passed on. The callback is
        // disabled around the dispatch because, while enabled, it would receive the same press
        // again and loop; re-enabling it lets it handle the next press.
        if (!NavHostFragment.findNavController(this).navigateUp()) {
            backCallback.setEnabled(false);
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            backCallback.setEnabled(true);
        }
    }

    /**
     * Enabled from construction and attached to the dispatcher in onViewCreated.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (allowBack()) {
                NavigableFragment.this.onBackPressed();
            } else {
                // When allowBack() is false, Back skips onBackPressed and goes straight to the
                // next handler, using the same disable, dispatch and re-enable steps.
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        }
    };
}
