package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public final class DoodleViewClickListener implements View.OnClickListener {

    public final DoodleViewLayout layout;

    public DoodleViewClickListener(DoodleViewLayout owner) {
        this.layout = owner;
    }

    @Override
    public final void onClick(View view) {
        DoodleViewLayout target = layout;
        // Only a selected view with an existing engine reacts, and it redoes one step.
        if (view.isSelected() && target.doodleEngine != null) {
            target.doodleEngine.redo(1);
        }
    }
}
