package app.imageeditor.ui.listeners.tag;

import android.view.View;

import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.HashSet;
import java.util.List;

/**
 * A model to lead in data and adapt the view of the layout
 *
 * @param <T> the type of the data set
 */
public abstract class TagAdapter<T> {
    /**
     * Selected positions. Being a set, selecting the same position twice leaves one entry.
     */
    public HashSet<Integer> selectedItems = new HashSet<>();
    public List<T> items;

    /**
     * @param datas the data set
     */
    public TagAdapter(List<T> datas) {
        this.items = datas;
    }

    /**
     * @param datas          the data set
     * @param selectedPoints the pre-selected points
     */
    public TagAdapter(List<T> datas, Integer... selectedPoints) {
        // Pre-selection runs here, before any subclass constructor body.
        this.items = datas;
        select(selectedPoints);
    }

    /**
     * Returns true only if the position was selected.
     */
    public boolean deselect(Integer position) {
        return selectedItems.remove(position);
    }

    public void select(Integer... positions) {
        for (Integer position : positions) {
            selectedItems.add(position);
        }
    }

    public abstract View createView(TagView tagView, final T item, int position);
}
