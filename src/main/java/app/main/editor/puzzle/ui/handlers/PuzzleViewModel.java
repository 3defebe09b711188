/*
 * ViewModel scoped to the Application that holds no state and does nothing beyond passing the
 * Application to its parent.
 */
package app.main.editor.puzzle.ui.handlers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class PuzzleViewModel extends AndroidViewModel {
    public PuzzleViewModel(@NonNull Application application) {
        super(application);
    }
}
