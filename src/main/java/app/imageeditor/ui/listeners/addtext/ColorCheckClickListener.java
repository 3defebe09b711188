/*
 * Toggles the enable check view of the text colour layout. The view's own selected flag holds the
 * state, and the new value is reported to the layout's AddTextListener.
 */
package app.imageeditor.ui.listeners.addtext;

import android.view.View;

import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

public final class ColorCheckClickListener implements View.OnClickListener {
    public final AddTextColorLayout layout;

    public ColorCheckClickListener(AddTextColorLayout addTextColorLayout) {
        this.layout = addTextColorLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AddTextColorLayout addTextColorLayout = this.layout;
        // Flips the state before reading it back, so a view that was unselected ends up selected
        // and the listener receives onEnabledChanged(true).
        addTextColorLayout.binding.checkView.setSelected(!addTextColorLayout.binding.checkView.isSelected());
        AddTextLayout.AddTextListener addTextListener = addTextColorLayout.addTextListener;
        if (addTextListener != null) {
            addTextListener.onEnabledChanged(addTextColorLayout.binding.checkView.isSelected());
        }
    }
}
