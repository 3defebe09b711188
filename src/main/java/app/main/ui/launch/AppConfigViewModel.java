/*
 * An AndroidViewModel that holds the loaded app config in configLiveData, which
 * AppConfigLoadCallBack posts to, together with the log tag its callers use.
 */
package app.main.ui.launch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dravorio.app.library.entity.AppConfigEntity;

public class AppConfigViewModel extends AndroidViewModel {

    public static final String TAG = "$$pO2";
    public MutableLiveData<AppConfigEntity> configLiveData = new MutableLiveData<>();

    public String configName;

    public AppConfigViewModel(@NonNull Application application) {
        super(application);
    }

}
