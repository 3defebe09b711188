package app.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The activity-wide view model of the main screens. It holds no state of its own yet; the free
 * collage only makes sure it exists in the activity scope.
 */
public class MainViewModel extends AndroidViewModel {
    public MainViewModel(@NonNull Application application) {
        super(application);
    }
}
