/*
 * Reverse direction of the scroll listener. Checking a toggle tag scrolls the background colour
 * list to that group's start; unchecks and positions other than 0 and 1 are ignored.
 */
package app.imageeditor.ui.listeners.addtext;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public class BackgroundTagFlexListener implements TagFlexboxLayout.OnTagCheckListener {
    public final AddTextBackgroundColorLayout layout;

    public BackgroundTagFlexListener(AddTextBackgroundColorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckChanged(boolean b, int position) {
        if (b) {
            if (position == 0) {
                layout.binding.recyclerView.scrollToPosition(0);
            } else if (position == 1) {
                // Scrolls to presetCount + 3; with 10 presets that is index 13.
                layout.binding.recyclerView.scrollToPosition(3 + layout.presetCount);
            }
        }
    }
}
