/*
 * NavDirections for one navigation action whose only argument is a required, non-null string named
 * type. The constructor stores the argument in a map. getArguments copies it into a Bundle, and
 * equals and hashCode compare and hash it. The action id is fixed.
 */
package app.main.ui.launch;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.common.helper.util.AppUtils;

import com.lannelia.lanress.R;

import java.util.HashMap;

public class ShowImageSelectDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ShowImageSelectDirections(String type, UpdateAppDialogFragment folderEntrance) {
        // A null type throws IllegalArgumentException, so every instance holds a non-null type.
        if (type != null) {
            this.arguments.put("type", type);
            return;
        }
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public String getType() {
        return (String) this.arguments.get("type");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always stores type, so the Bundle always carries it.
        if (this.arguments.containsKey("type")) {
            __result.putString("type", (String) this.arguments.get("type"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.q8;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ShowImageSelectDirections.class != object.getClass()) {
            return false;
        }
        ShowImageSelectDirections that = (ShowImageSelectDirections) object;
        if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        // A null-aware comparison of the type values; because the action id is fixed, equal types
        // mean equal directions.
        if (getType() == null ? that.getType() == null : getType().equals(that.getType())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, a null type gives (0 + 31) * 31 = 961 plus the fixed constant; otherwise
        // the type's hash takes the place of 0, so equal types give equal hashes, as equals
        // requires.
        return (((getType() != null ? getType().hashCode() : 0) + 31) * 31) + 2131296934;
    }

    @Override
    public String toString() {
        // Ends with the type in braces after the action id prefix.
        return AppUtils.builderWithInt("ShowImageSelectControlFragment(actionId=", R.id.q8, "){type=").append(getType()).append("}").toString();
    }
}
