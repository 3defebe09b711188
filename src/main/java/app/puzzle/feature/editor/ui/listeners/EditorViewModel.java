/*
 * An AndroidViewModel that only passes the Application to its superclass and adds no state.
 */
package app.puzzle.feature.editor.ui.listeners;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class EditorViewModel extends AndroidViewModel {

    public EditorViewModel(@NonNull Application application) {
        super(application);
    }
}
