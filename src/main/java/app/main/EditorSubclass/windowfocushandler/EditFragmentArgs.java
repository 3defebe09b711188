/*
 * Holds the edit screen's imagePath navigation argument in a map. fromBundle builds an instance
 * from a Bundle and getImagePath reads the value back; equality, hash and text form all depend on
 * that one value.
 */
package app.main.editorsubclass.windowfocushandler;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.common.helper.util.AppUtils;

import java.util.HashMap;

public class EditFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static EditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditFragmentArgs __result = new EditFragmentArgs();
        // The class loader is set before anything is read, so the bundle unpacks its contents with
        // this class's loader.
        bundle.setClassLoader(EditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("imagePath")) {
            String imagePath;
            imagePath = bundle.getString("imagePath");
            // A present key with a null value is refused just like a missing key, so every
            // instance built here holds a non-null path.
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("imagePath", imagePath);
        } else {
            throw new IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getImagePath() {
        return (String) arguments.get("imagePath");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || EditFragmentArgs.class != object.getClass()) {
            return false;
        }
        EditFragmentArgs that = (EditFragmentArgs) object;
        // Two instances are equal only when both hold the key or both lack it, and their paths
        // match, with null equal to null.
        if (arguments.containsKey("imagePath") != that.arguments.containsKey("imagePath")) {
            return false;
        }
        if (getImagePath() != null ? !getImagePath().equals(that.getImagePath()) : that.getImagePath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the path hash; a null path gives 31 * 1 + 0 = 31.
        result = 31 * result + (getImagePath() != null ? getImagePath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as EditFragmentArgs{imagePath=x.png}.
        return AppUtils.newBuilder("EditFragmentArgs{imagePath=").append(getImagePath())
                .append("}").toString();
    }
}
