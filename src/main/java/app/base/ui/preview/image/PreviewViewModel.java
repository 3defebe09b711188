package app.base.ui.preview.image;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PreviewViewModel extends ViewModel {
    public MutableLiveData<String> currentPath = new MutableLiveData<>();
    public MutableLiveData<Boolean> fullscreen;

    { MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(); this.fullscreen = mutableLiveData; mutableLiveData.setValue(true); }
    /** The same LiveData under the names the preview binding reads: the title and the bars' visibility. */
    public MutableLiveData<String> loadingState = currentPath;
    public MutableLiveData<Boolean> auto = fullscreen;
}
