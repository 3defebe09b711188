/*
 * Holds launch state shared by the launch screen and its observers: plain boolean flags that the
 * activity reads directly, and LiveData values it subscribes to. The constructor seeds privacyDone
 * from the stored isShowPrivacy flag.
 */
package app.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.ui.livedata.MutableLiveData2;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * LaunchViewModel是用于管理应用启动状态的数据模型 它持有与启动流程相关的数据，并在状态改变时通知观察者
 */
public class LaunchViewModel extends ViewModel {

    // 使用LiveData来持有隐私检查完成的状态，便于UI观察和响应
    public final MutableLiveData<Boolean> privacyDone = new MutableLiveData<>();
    /**
     * Observed by AppConfigObserver, which LaunchActivity.onCreate registers.
     */
    public final MutableLiveData<Boolean> appConfigLiveData = new MutableLiveData<>();

    /**
     * splashReady and privacyPassed must both be true before LaunchActivity.loadSplashAd does
     * anything. Both start false.
     */
    public boolean splashReady = false;
    public boolean privacyPassed = false;
    /**
     * Watched by FlagResetObserver, which posts false back whenever it sees true.
     */
    public MutableLiveData<Boolean> flagReset = new MutableLiveData<>();
    /** Posted true once the SDKs are initialised after consent; initialized is the same, read at once. */
    public final MutableLiveData<Boolean> sdkReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adReady = new MutableLiveData<>();
    public volatile boolean initialized = false;
    public final MutableLiveData<Boolean> splashFinished = new MutableLiveData<>();
    public final MutableLiveData2<Boolean> permissionEvent = new MutableLiveData2<>();
    public final MutableLiveData2<Boolean> loadEvent = new MutableLiveData2<>();
    public final MutableLiveData2<Integer> countEvent = new MutableLiveData2<>();
    public final MutableLiveData2<Boolean> finishEvent = new MutableLiveData2<>();
    public final MutableLiveData<String> versionName = new MutableLiveData<>();
    public final MutableLiveData<String> channelName = new MutableLiveData<>();
    public final MutableLiveData<String> appName = new MutableLiveData<>();
    public final MutableLiveData<String> packageName = new MutableLiveData<>();
    public final MutableLiveData<String> imagePath = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> imagePaths = new MutableLiveData<>();
    // 用于检查是否显示过评价对话框
    public boolean evaluateShown = false;

    public LaunchViewModel() {
        // 初始化隐私检查完成状态：需要展示隐私政策时为false
        MMKV defaultMMKV = MMKV.defaultMMKV();
        boolean isShowPrivacy = defaultMMKV.decodeBool("isShowPrivacy", true);
        // isShowPrivacy ^ true equals !isShowPrivacy. On a first launch the key is absent, the
        // default true applies, and privacyDone starts false. setValue needs the main thread, so
        // this view model must be constructed there.
        privacyDone.setValue(isShowPrivacy ^ true);
    }
}
