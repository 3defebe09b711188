/*
 * Forwards tag selection in the add-text tab row to AddTextLayout.updateVisibility. Only checks
 * are reported; unchecking a tag does nothing.
 */
package app.imageeditor.ui.listeners.addtext;

import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public class AddTextCheckListener implements TagFlexboxLayout.OnTagCheckListener {
    public final AddTextLayout layout;

    public AddTextCheckListener(AddTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckChanged(boolean b, int position) {
        if (b) {
            layout.updateVisibility(true, position);
        }
    }

}
