/*
 * Builds one tab view per title string for the template layout's background tab bar, using the
 * PuzzleModelLayout only for its context when inflating item_text_background_tab.
 */
package app.puzzle.ui.view.background;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.imageeditor.ui.binding.TextBackgroundTabBinding;
import app.imageeditor.ui.listeners.tag.TagAdapter;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.List;

public class ModelTagAdapter extends TagAdapter {

    public final PuzzleModelLayout layout;

    /**
     * Titles and optional preselected indices are handed to TagAdapter unchanged; titles must be
     * Strings because createView casts each item.
     */
    public ModelTagAdapter(PuzzleModelLayout layout, List<String> datas, Integer... selectedIndex) {
        super(datas, selectedIndex);
        this.layout = layout;
    }

    @Override
    public View createView(TagView parent, Object data, int position) {
        String tab = (String) data;
        // attachToRoot is false, leaving the tag container to add the returned root itself.
        TextBackgroundTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layout.context),
                R.layout.item_text_background_tab, parent, false);
        binding.titleView.setText(tab);
        return binding.getRoot();
    }
}
