package app.ui.media.gallery.page.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Starts enabled; observers see true before anything is posted.
 */
public class DialogViewModel extends ViewModel {
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>(true);
}
