/*
 * Holds the LiveData shared by the picker: the media for the grid, the scanned folders, a loading
 * flag and the toolbar visibility flag. Loading starts as true when the model is created.
 */
package app.picker.selector.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.List;

public class FolderViewModel extends AndroidViewModel {
    public MutableLiveData<List<LocalMedia>> mediaLiveData = new MutableLiveData<>();
    public MutableLiveData<List<LocalMediaFolder>> folderLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData;
    /**
     * Whether the picker's toolbar shows; the layout binds it.
     */
    public MutableLiveData<Boolean> auto = new MutableLiveData<>(true);

    public FolderViewModel(@NonNull Application application) {
        super(application);
        loadingLiveData = new MutableLiveData<>();
        // setValue must run on the main thread, which is where the model is constructed. Later
        // updates elsewhere use postValue.
        loadingLiveData.setValue(true);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
