/*
 * Carries a navigation destination's required "type" string, stored in a map under the key "type".
 * fromBundle is the entry point and throws unless the bundle supplies a non-null value, so getType
 * on an instance it built never returns null; equals and hashCode depend only on that one key.
 */
package app.main.puzzle.core.ui.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.common.helper.util.AppUtils;

import java.util.HashMap;

public class ControlFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle puts only "type" here, and getType casts it back
     * to String.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ControlFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ControlFragmentArgs result = new ControlFragmentArgs();
        // Set before reading, so any Parcelable values in the bundle resolve with this class's
        // loader.
        bundle.setClassLoader(ControlFragmentArgs.class.getClassLoader());
        // A missing key and a present key holding null both throw IllegalArgumentException, so no
        // result is returned without a type.
        if (bundle.containsKey("type")) {
            String type;
            type = bundle.getString("type");
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("type", type);
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ControlFragmentArgs.class == object.getClass()) {
            ControlFragmentArgs that = (ControlFragmentArgs) object;
            // Equal only when both have or both lack the key and the values match by
            // String.equals; two directly constructed instances with no type are equal.
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 31 plus the type's hash, or just 31 with no type, which agrees with equals
        // treating two missing types as equal.
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @NonNull
    public String getType() {
        return (String) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return AppUtils.newBuilder("ImageSelectControlFragmentArgs{type=").append(getType())
                .append("}")
                .toString();
    }
}
