package app.ui.media.gallery.page.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Starts enabled; observers see true before anything is posted.
 */
public class DialogViewModel extends ViewModel {
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>(true);

    /*
     * The works screen's state and triggers. The screen holds this one model under the names its
     * helpers use (launchViewModel, dialogState, imageState).
     */
    /** true: the edit button was pressed (select mode toggles). */
    public final MutableLiveData<Boolean> editMode = new MutableLiveData<>();
    /** true: select all was pressed. */
    public final MutableLiveData<Boolean> selectAll = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    /** false: select mode ends. */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** Number of selected works; -1 when select mode has ended. */
    public final MutableLiveData<Integer> selectCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> position = selectCount;
    /** true: storage permission was granted. */
    public final MutableLiveData<Boolean> permissionGranted = new MutableLiveData<>();
    /** true: delete the selected works (asks first). */
    public final MutableLiveData<Boolean> downloadState = new MutableLiveData<>();
    /** true: share the selected works. */
    public final MutableLiveData<Boolean> deleteState = new MutableLiveData<>();
}
