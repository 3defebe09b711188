/*
 * Drives the launch screen. onCreate hides the status bar, shows the privacy dialog when the
 * stored isShowPrivacy flag asks for it, and attaches observers to the launch and app-config view
 * models. Permissions go phone state first, then storage through requestStoragePermissions, and a
 * storage grant loads the splash ad via QNetAd. Touch releases re-prompt for permissions at most
 * once per 48 hours, timed by the permission_time MMKV entry. The first back press may show a
 * rating dialog instead of leaving.
 */
package app.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import app.base.ui.util.MessageDisplay;
import app.base.ui.dialog.EvaluateDialog;
import app.base.ui.dialog.PrivacyPolicyDialog;
import app.main.ui.launch.AppConfigObserver;
import app.main.ui.launch.AppConfigViewModel;
import app.main.ui.launch.AppUpdateObserver;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import app.main.activity.BaseActivity2;
import app.main.splash.SplashAdLauncher;
import app.main.splash.SplashLoadListener;
import com.lannelia.lanress.R;
import com.pridelor.adlibrary.QNetAd;
import com.tencent.mmkv.MMKV;
import app.util3.AppUtilKt;

import java.util.Objects;

public class LaunchActivity extends BaseActivity2 {
    /**
     * Fetched in onCreate from viewModelProvider, and null before that.
     */
    public AppConfigViewModel appConfigViewModel;
    /**
     * Set only when a storage grant is handled. Once true, dispatchTouchEvent stops checking
     * whether to re-prompt.
     */
    public boolean storagePermissionGranted = false;

    /**
     * This is the fallback for the permission_time read. With 0, the elapsed time equals the
     * current epoch millis, so the first check passes the two-day test.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * 1000 × 60 × 60 × 48 = 172,800,000 ms. This is computed in int arithmetic, which stays below
     * Integer.MAX_VALUE before it is widened to long.
     */
    private static final long TWO_DAYS_MILLIS = 1000 * 60 * 60 * 48;

    /**
     * 当权限被授予时调用此方法。
     *
     * @param permissions 被授予的权限数组
     *                    <p>
     *                    此方法首先检查是否已初始化权限帮助类，如果是，则准备权限帮助类。
     *                    然后，遍历被授予的权限数组，对每个权限进行处理：
     *                    - 如果权限是写入外部存储，加载开屏广告并标记为已获得外部存储权限。
     *                    - 如果权限是读取手机状态，调用onPhoneStateReady方法处理手机状态就绪事件。
     */
    @Override
    public void onPermissionsGranted(String... permissions) {
        if (permissionHelper != null) {
            permissionHelper.prepare(this);
        }
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 加载开屏广告并标记获得外部存储权限
                loadSplashAd();
                storagePermissionGranted = true;
            } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                // 处理手机状态就绪事件
                onPhoneStateReady();
            }
        }
    }

    public final void loadSplashAd() {
        // Both flags on the shared view model must be true. Otherwise nothing is loaded, so an
        // early call is harmless.
        if (launchViewModel.splashReady && launchViewModel.privacyPassed) {
            Class<?> splashAdPage = null;
            try {
                String packageName = getPackageName();
                // split takes a regex, hence the escaped dot. For example, package
                // com.example.demo gives the last segment demo and the class
                // com.example.demo.ui.demoSplashActivity. A name with no dot is its own last
                // segment.
                String[] split = packageName.split("\\.");
                splashAdPage = Class.forName(getPackageName() + ".ui." + split[split.length - 1] + "SplashActivity");
            } catch (ClassNotFoundException e) {
                // When the class is not found, splashAdPage stays null, and that null is what
                // SplashLoadListener receives.
                e.printStackTrace();
            }
            SplashAdLauncher adLauncher = SplashAdLauncher.LauncherHolder.INSTANCE;
            new QNetAd.Builder()
                    .setPosition(1)
                    .setLoadListener(new SplashLoadListener(adLauncher, this, 1, splashAdPage))
                    .create()
                    .loadSplashAd(this);
        }
    }

    /**
     * 在Android触摸事件分发时被调用
     * 用户松开手指时，如果距上次请求权限已超过两天且权限未全部授予，则请求权限
     *
     * @param ev 触摸事件对象
     * @return true 表示事件被消耗，不再向下分发；否则交给父类继续分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获取触摸事件的动作
        int action = ev.getAction();
        // 当用户松开手指时进行处理
        if (action == MotionEvent.ACTION_UP) {
            if (!storagePermissionGranted) {
                // 检查是否需要再次请求权限
                MMKV defaultMMKV = MMKV.defaultMMKV();
                long time = defaultMMKV.decodeLong("permission_time", DEFAULT_VALUE);
                // Example: a request 24 hours ago gives 86,400,000 ms, which is not above
                // 172,800,000, so there is no prompt. After 49 hours the gap is 176,400,000 and
                // the prompt can fire.
                boolean isTime = System.currentTimeMillis() - time > TWO_DAYS_MILLIS;
                boolean phonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                // Storage counts as granted only when both write and read are granted.
                boolean storagePermission =
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                // 判断是否需要请求权限
                boolean requestPermission = !phonePermission || !storagePermission;
                if (isTime && requestPermission) {
                    // Returning true consumes this ACTION_UP, so the view under the finger never
                    // gets the release. The request also rewrites permission_time, which restarts
                    // the 48-hour window.
                    requestPhoneStatePermission();
                    return true;
                }
            }
        }
        // 继续事件的向下分发
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 请求读取手机状态权限
     * 此方法首先检查是否已授予相应权限，如果未授予，则请求权限，并记录本次请求时间
     * 权限请求的结果将在权限回调中处理
     */
    public final void requestPhoneStatePermission() {
        // 检查是否已授予读取手机状态权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already granted, this goes straight to the grant handler,
            // which calls onPhoneStateReady and so moves on to storage.
            onPermissionsGranted(Manifest.permission.READ_PHONE_STATE);
        } else {
            // 如果未授予权限，则请求权限
            markRequested(Manifest.permission.READ_PHONE_STATE);
            // 请求权限，结果在权限回调中处理
            permissionLauncher.launch(new String[]{Manifest.permission.READ_PHONE_STATE});
        }
        // The timestamp is written in both branches, so even an already-granted check restarts the
        // window read by dispatchTouchEvent.
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("permission_time", System.currentTimeMillis());
    }

    /**
     * 当用户按返回键时调用
     * 此方法首先检查是否需要显示评价对话框，如果需要，则显示对话框，
     * 如果不需要显示对话框，则继续执行默认的返回操作
     */
    @Override
    public void onBackPressed() {
        // 检查是否需要显示评价对话框
        if (!launchViewModel.evaluateShown && MMKV.defaultMMKV().decodeBool("is_show_evaluate_dialog", true)) {
            // The dialog shows at most once per view model, via evaluateShown, and never when
            // is_show_evaluate_dialog is false (default true). The press that shows it stays on
            // the screen, and the next press leaves.
            EvaluateDialog evaluateDialog = new EvaluateDialog();
            evaluateDialog.listener = new EvaluateDialog.EvaluateListener() {
            };
            evaluateDialog.show(getSupportFragmentManager(), "EvaluateDialogFragment");
            launchViewModel.evaluateShown = true;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 当活动第一次被创建时调用
     * 此方法在活动的生命周期中只执行一次，用于完成界面初始化和数据的加载
     *
     * @param savedInstanceState 如果活动被系统重新启动，则此参数包含上一个状态的数据
     *                           此方法首先调用父类的 onCreate 方法，然后初始化界面布局，设置沉浸式状态栏
     *                           之后，根据隐私协议状态显示隐私政策对话框
     *                           还订阅了几个 LiveData 的观察者，用于处理不同状态的变化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent. The root must be a FragmentContainerView, or the
        // cast below throws ClassCastException.
        View rootView = LayoutInflater.from(this).inflate(R.layout.a5, null, false);
        Objects.requireNonNull(rootView, "rootView");
        this.setContentView((FragmentContainerView) rootView);
        ImmersionBar immersiveHelper = ImmersionBar.with(this);
        BarHide operation = BarHide.FLAG_HIDE_STATUS_BAR;
        // Bar params only take effect in init() below, so any param change has to come before that
        // call.
        immersiveHelper.getBarParams().barHide = operation;
        // 仅在隐藏导航栏或全部隐藏的模式下才隐藏导航栏
        if (AppUtilKt.shouldHideNavigation()) {
            BarParams config = immersiveHelper.getBarParams();
            BarHide current = config.barHide;
            config.hideNavigationBar = current == BarHide.FLAG_HIDE_NAVIGATION_BAR
                    || current == BarHide.FLAG_HIDE_BAR;
        }
        immersiveHelper.init();
        // 检查隐私协议状态
        MMKV defaultMMKV = MMKV.defaultMMKV();
        boolean isShowPrivacy = defaultMMKV.decodeBool("isShowPrivacy", true);
        // When the flag is false the dialog is skipped and privacyPassed is false, so loadSplashAd
        // stays inert until privacyPassed becomes true.
        if (!isShowPrivacy) {
            launchViewModel.privacyPassed = false;
        } else {
            // 创建并显示隐私政策对话框
            PrivacyPolicyDialog policyDialogFragment = new PrivacyPolicyDialog();
            policyDialogFragment.callback = new PrivacyPolicyListener(this);
            policyDialogFragment.show(getSupportFragmentManager(), "PrivacyPolicyDialog");
        }
        // The provider is created lazily and kept in the inherited field, so later lookups reuse
        // it.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        appConfigViewModel = viewModelProvider.get(AppConfigViewModel.class);
        // Every observer here uses this activity as lifecycle owner, so it only gets updates while
        // the activity is started and is removed on destroy.
        launchViewModel.appConfigLiveData.observe(this, new AppConfigObserver(this));
        // 订阅配置状态变化
        appConfigViewModel.configLiveData.observe(this, new AppUpdateObserver(this));
        // 订阅标志重置事件
        launchViewModel.flagReset.observe(this, new FlagResetObserver(this));
    }

    /**
     * 当权限请求的结果返回时调用此方法
     *
     * @param permissions 本次权限请求的所有权限数组
     *                    <p>
     *                    此方法重写了父类的 onPermissionsResult 方法，用于处理权限请求的结果
     *                    会根据具体的权限类型进行相应的处理
     */
    @Override
    public void onPermissionsResult(String... permissions) {
        super.onPermissionsResult(permissions);
        // 遍历权限数组，处理授权结果
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                // 处理获取手机状态权限的情况
                onPhoneStateReady();
            } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 处理获取外部存储权限的情况
                MessageDisplay.show(this, getString(R.string.a9));
                // A storage result shows message a9 and then tries the splash ad, which still
                // needs splashReady and privacyPassed.
                loadSplashAd();
                // 标记外部存储权限已获得
                storagePermissionGranted = true;
            }
        }
    }

    /** After consent the app asks for storage; the grant loads the splash ad. */
    public final void proceed() {
        requestStoragePermissions();
    }

    /** The phone-state request was answered; storage is asked for next. */
    public final void onPhoneStateReady() {
        requestStoragePermissions();
    }

    /**
     * Builds the BrowserActivity class name the same way loadSplashAd does, e.g. com.example.demo
     * gives com.example.demo.ui.demoBrowserActivity. It then starts that activity with the parsed
     * URL as the intent data.
     */
    public static void openBrowser(LaunchActivity launchActivity, String privacyUrl) {
        Class<?> privacyPagePage = null;
        try {
            String packageName = launchActivity.getPackageName();
            String[] split = packageName.split("\\.");
            privacyPagePage = Class.forName(launchActivity.getPackageName() + ".ui." + split[split.length - 1] + "BrowserActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(launchActivity, privacyPagePage);
        Uri data = Uri.parse(privacyUrl);
        intent.setData(data);
        launchActivity.startActivity(intent);
    }
}
