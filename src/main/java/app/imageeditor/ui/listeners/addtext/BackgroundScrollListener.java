/*
 * Keeps the two-state toggle above the background colour list in step with scrolling. Items before
 * presetCount belong to the first group and later items to the second.
 */
package app.imageeditor.ui.listeners.addtext;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;

public class BackgroundScrollListener extends RecyclerView.OnScrollListener {
    public final AddTextBackgroundColorLayout layout;

    public BackgroundScrollListener(AddTextBackgroundColorLayout bubbleBackgroundLayout) {
        this.layout = bubbleBackgroundLayout;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Both reads cast the layout manager, so the list must use a LinearLayoutManager. With
        // presetCount 10, a visible range of 4–12 lights toggle 1 because 12 ≥ 10. A range of 2–8
        // lights toggle 0. An empty list reports -1 for both ends and also lands on 0.
        int lastVisibleItem = ((LinearLayoutManager) layout.binding.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int firstVisibleItem = ((LinearLayoutManager) layout.binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (lastVisibleItem >= layout.presetCount) {
            layout.binding.toggle.setChecked(1);
        } else if (firstVisibleItem <= layout.presetCount - 1) {
            layout.binding.toggle.setChecked(0);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
