package app.main.ui.launch;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseApplication;
import app.startup.task.StartupTask;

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
        EasyHttp.getInstance().setBaseUrl("http://www.api-server.example:27016/");

        MMKV.initialize(this);
        new Thread(new StartupTask(this)).start();

        BaseApplication app = (BaseApplication) this.getApplicationContext();

        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        ViewModelProvider.Factory factory = viewModelFactory;

        launchViewModel = new ViewModelProvider(app, factory).get(LaunchViewModel.class);
        launchViewModel.configTrigger.observeForever(new AnalyticsInitObserver(this));
    }

    public static Application instance;

}
