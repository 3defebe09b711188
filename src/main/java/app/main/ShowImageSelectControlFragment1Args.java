/*
 * Navigation directions for action q9 that carry one required string, type, kept in the arguments
 * map. getArguments, equals, hashCode and toString all work from that value, in the same layout as
 * the edit and preview argument classes.
 */
package app.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.common.helper.util.AppUtils;
import com.lannelia.lanress.R;

import java.util.HashMap;

public class ShowImageSelectControlFragment1Args implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ShowImageSelectControlFragment1Args(String type, app.puzzle.image.save.databinding.ToolbarFragmentBinding marker) {
        if (type == null) {
            // A null type is rejected here, so the @NonNull getType can only return null if the
            // map is changed later through the public arguments field.
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("type", type);
    }

    @Override
    public int getActionId() {
        return R.id.q9;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        on:{
            // Only a non-null object of exactly this class gets past the labelled block.
            // Everything else returns false.
            if (null != object) {
                if (ShowImageSelectControlFragment1Args.class == object.getClass()) {
                    break on;
                }
            }
            return false;
        }
        ShowImageSelectControlFragment1Args that = (ShowImageSelectControlFragment1Args) object;
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        return getType() != null ? getType().equals(that.getType()) : that.getType() == null;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("type")) {
            String type;
            type = (String) arguments.get("type");
            __outBundle.putString("type", type);
        }
        return __outBundle;
    }

    @Override
    public int hashCode() {
        // Example: type "a" (hash 97) gives 31 × (31 + 97) = 3968, plus the constant shared by all
        // instances.
        return 31 * (31 + (getType() != null ? getType().hashCode() : 0)) + 2131296935;
    }

    @NonNull
    public String getType() {
        return (String) arguments.get("type");
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.builderWithInt("ShowImageSelectControlFragment1(actionId=", R.id.q9, "){type=");
        builder.append(getType());
        builder.append("}");
        return builder.toString();
    }
}
