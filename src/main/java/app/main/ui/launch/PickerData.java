package app.main.ui.launch;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * The picker's results, by the type the picker was opened with; the screen that opened it observes
 * its own entry and clears it after use.
 */
public class PickerData {
    public final MutableLiveData<String> addImage = new MutableLiveData<>();
    public final MutableLiveData<String> addBackground = new MutableLiveData<>();
    public final MutableLiveData<String> addSticker = new MutableLiveData<>();
    public final MutableLiveData<String> matting = new MutableLiveData<>();
    public final MutableLiveData<String> puzzleReplace = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> puzzleAddImages = new MutableLiveData<>();
}
