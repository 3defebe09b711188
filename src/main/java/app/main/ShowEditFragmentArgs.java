/*
 * Navigation directions for action q3 that carry one required string, imagePath. The constructor
 * rejects null and stores the value in the arguments map, getArguments copies it into a Bundle,
 * and equals, hashCode and toString all derive from it.
 */
package app.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.common.helper.util.AppUtils;
import com.lannelia.lanress.R;

import java.util.HashMap;

public class ShowEditFragmentArgs implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always puts imagePath, so the containsKey
     * checks below are true for instances built here.
     */
    public final HashMap arguments = new HashMap();

    public ShowEditFragmentArgs(String imagePath, app.puzzle.image.save.databinding.ToolbarFragmentBinding marker) {
        if (imagePath == null) {
            throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("imagePath", imagePath);
    }

    @Override
    public int getActionId() {
        return R.id.q3;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        on:{
            // The labelled block is left by break only for a non-null object of exactly this
            // class. Anything else falls through to return false, so subclasses never compare
            // equal.
            if (null != object) {
                if (ShowEditFragmentArgs.class == object.getClass()) {
                    break on;
                }
            }
            return false;
        }
        ShowEditFragmentArgs that = (ShowEditFragmentArgs) object;
        if (arguments.containsKey("imagePath") != that.arguments.containsKey("imagePath")) {
            return false;
        }
        return getImagePath() != null ? getImagePath().equals(that.getImagePath()) : that.getImagePath() == null;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("imagePath")) {
            String imagePath;
            imagePath = (String) arguments.get("imagePath");
            __outBundle.putString("imagePath", imagePath);
        }
        return __outBundle;
    }

    @Override
    public int hashCode() {
        // Example: imagePath "x" (hash 120) gives 31 × (31 + 120) = 4681 before the fixed constant
        // is added. That constant is the same for every instance.
        return 31 * (31 + (getImagePath() != null ? getImagePath().hashCode() : 0)) + 2131296929;
    }

    @NonNull
    public String getImagePath() {
        return (String) arguments.get("imagePath");
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.builderWithInt("ShowEditFragment(actionId=", R.id.q3, "){imagePath=");
        builder.append(getImagePath());
        builder.append("}");
        return builder.toString();
    }
}
