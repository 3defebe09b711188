/*
 * Switches the doodle engine to the eraser pen, then sets the size again to the engine's current
 * value. The color picker is hidden even when no engine exists.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;
import cn.hzw.doodle.DoodlePen;

public final class DoodleEraserClickListener implements View.OnClickListener {
    public final DoodleViewLayout owner;

    public DoodleEraserClickListener(DoodleViewLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.colorPicker.setVisibility(View.GONE);
        if (owner.doodleEngine != null) {
            owner.doodleEngine.setPen(DoodlePen.ERASER);
            owner.doodleEngine.setSize(owner.doodleEngine.getSize());
        }
    }
}
