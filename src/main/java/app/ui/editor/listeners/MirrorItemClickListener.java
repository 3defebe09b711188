/*
 * Handles a tap on a mirror option, keeping at most one item selected and then applying the chosen
 * mirror design by its position.
 */
package app.ui.editor.listeners;

import android.view.View;

import app.background.editor.model.DoodleItem;

import com.rennelia.imagelibrary.view.MirrorLayout;

import java.util.Objects;

public final class MirrorItemClickListener implements View.OnClickListener {
    public final MirrorLayout.MirrorAdapter adapter;
    public final DoodleItem item;
    public final int position;

    @Override
    public final void onClick(View v) {
        MirrorLayout.MirrorAdapter p = adapter;
        DoodleItem clicked = item;
        int i = position;
        Objects.requireNonNull(p);

        // Tapping the option that is already selected does nothing.
        if (!clicked.selected) {
            MirrorLayout layout = p.owner;
            // With an empty list the selection step is skipped, yet the design is still applied
            // below.
            if (!layout.items.isEmpty()) {

                // Clearing every flag before setting the clicked one keeps a single selection;
                // notifyDataSetChanged redraws all rows, since any of them could have changed.
                for (DoodleItem other : layout.items) {
                    DoodleItem item = other;
                    if (item.selected) {
                        item.selected = false;
                    }
                }

                clicked.selected = true;
                layout.adapter.notifyDataSetChanged();
            }

            p.owner.setMirrorDesign(i);
        }
    }

    public MirrorItemClickListener(MirrorLayout.MirrorAdapter adapter, DoodleItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
