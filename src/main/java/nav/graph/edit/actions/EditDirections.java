package nav.graph.edit.actions;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.main.ui.launch.ShowImageSelectDirections;

/**
 * Directions out of the edit screen.
 */
public class EditDirections {
    private EditDirections() {
    }

    /** To the picker (q8) for one image of the given type (addImage, addSticker ...). */
    @NonNull
    public static NavDirections actionToImageSelect(String type) {
        return new ShowImageSelectDirections(type, null);
    }
}
