/*
 * Tag adapter that builds one text tab per data item for the add-background layout. Each item is
 * cast to String and shown in an inflated tab's title, and the root view is returned. The selected
 * positions are passed to TagAdapter unchanged.
 */
package app.ui.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.imageeditor.ui.binding.TextBackgroundTabBinding;
import app.imageeditor.ui.listeners.tag.TagAdapter;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.List;

public class TextTagAdapter extends TagAdapter {
    public final AddBackgroundLayout layout;

    public TextTagAdapter(AddBackgroundLayout layout, List data, Integer... selectedPositions) {
        super(data, selectedPositions);
        this.layout = layout;
    }

    @Override
    public View createView(TagView parent, Object data, int index) {
        String text = (String) data;
        // Inflating with attachToRoot false returns the view without adding it to the parent,
        // leaving the adding to the caller.
        TextBackgroundTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.layout.context), R.layout.item_text_background_tab, parent, false);
        binding.titleView.setText(text);
        return binding.getRoot();
    }
}
