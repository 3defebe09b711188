/*
 * Runnable that tells the effects layout's light listener that editing has finished.
 */
package app.ui.editor.listeners;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class EditCallbackTask implements Runnable {
    public final EffectsBackgroundLayout layout;

    @Override
    public final void run() {
        // Nothing happens when no light listener is set.
        EffectsBackgroundLayout.LightListener p = this.layout.lightListener;
        if (p != null) {
            p.onEditFinished();
        }

    }

    public EditCallbackTask(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }
}
