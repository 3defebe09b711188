package app.ui.editor.listeners;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class EditCallbackTask implements Runnable {
    public final EffectsBackgroundLayout layout;

    @Override
    public final void run() {
        // Nothing happens when no light listener is set. A set listener must be an
        // EditFragment.EffectsCallback.
        EffectsBackgroundLayout.LightListener p = this.layout.lightListener;
        if (p != null) {
            ((EditFragment.EffectsCallback) p).callbacks.onEditFinished();
        }

    }

    public EditCallbackTask(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }
}
