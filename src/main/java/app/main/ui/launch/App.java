package app.main.ui.launch;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseApplication;
import app.main.AnalyticsInitObserver;
import app.main.LaunchViewModel;
import app.assetcache.AssetPreloadTask;
import app.base.ui.AppExecutors;

import com.tencent.mmkv.MMKV;

import qcom.zhouyou.http.EasyHttp;

public class App extends BaseApplication {
    public static final String TAG = App.class.getSimpleName();
    public LaunchViewModel launchViewModel;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        //网络请求框架 全局初始化
        EasyHttp.init(this);
        // A system property can point the app at another backend (the stand-in in stubs/ on this machine).
        EasyHttp.getInstance().setBaseUrl(System.getProperty("lanress.baseUrl", "http://www.api-server.example:27016/"));

        MMKV.initialize(this);
        new Thread(new AssetPreloadTask(this)).start();

        BaseApplication app = (BaseApplication) this.getApplicationContext();

        if (getFactory() == null) {
            setFactory(ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        }
        ViewModelProvider.Factory factory = getFactory();

        launchViewModel = new ViewModelProvider(app, factory).get(LaunchViewModel.class);
        launchViewModel.privacyDone.observeForever(new AnalyticsInitObserver(this));
    }

    public static Application instance;

    /** What the picker hands back to the screen that opened it. */
    public final PickerData pickerData = new PickerData();
    public final AppExecutors executors = new AppExecutors();

}
