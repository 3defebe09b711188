/*
 * Builds the navigation action to the editor. actionToImageEdit wraps the path in
 * ActionToImageEdit, which reports action id R.id.q3 and packs the path under "imagePath" into a
 * new Bundle on each getArguments call.
 */
package nav.main.graph.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lannelia.lanress.R;

/**
 * Directions to the editor (action q3) with the picture to edit as "imagePath".
 */
public class ImageEditFragmentDirections {
    private ImageEditFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionToImageEdit(@NonNull String imagePath) {
        return new ActionToImageEdit(imagePath);
    }

    public static class ActionToImageEdit implements NavDirections {
        public final String imagePath;

        public ActionToImageEdit(@NonNull String imagePath) {
            // @NonNull is only an annotation, so a null from a Java caller is rejected here with
            // IllegalArgumentException and no bundle is ever built without a path.
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }
            this.imagePath = imagePath;
        }

        @Override
        public int getActionId() {
            return R.id.q3;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("imagePath", imagePath);
            return bundle;
        }
    }
}
