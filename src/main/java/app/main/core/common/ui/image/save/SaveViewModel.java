package app.main.core.common.ui.image.save;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Starts as loading and not saved. SavePathObserver flips both once a path arrives.
 */
public class SaveViewModel extends ViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);
    public MutableLiveData<Boolean> saved = new MutableLiveData<>(Boolean.FALSE);
    /** The binding shows the back view once the file is saved: the same LiveData as saved. */
    public MutableLiveData<Boolean> allowBack = saved;
}
