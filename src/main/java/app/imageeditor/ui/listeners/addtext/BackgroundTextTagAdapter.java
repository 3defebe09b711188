/*
 * Tag adapter for the text background toggle. Each String item becomes a label view inflated from
 * the layout's context, and the optional selectedItems indexes are pre-selected.
 */
package app.imageeditor.ui.listeners.addtext;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.imageeditor.ui.binding.TextBackgroundTabBinding;
import app.imageeditor.ui.listeners.tag.TagAdapter;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.List;

public class BackgroundTextTagAdapter extends TagAdapter<String> {
    public final AddTextBackgroundColorLayout layout;

    public BackgroundTextTagAdapter(AddTextBackgroundColorLayout layout, List<String> items, Integer... selectedItems) {
        // The TagAdapter constructor only stores the list and records the selected indexes.
        // Assigning layout afterwards is therefore safe, as long as createView is not called
        // before construction finishes.
        super(items, selectedItems);
        this.layout = layout;
    }

    @Override
    public View createView(TagView tagView, String item, int position) {
        // Inflated with attachToRoot false, so the TagView parent adds the returned root itself.
        TextBackgroundTabBinding textBackgroundTabBinding = DataBindingUtil.inflate(LayoutInflater.from(layout.context), R.layout.item_text_background_tab, tagView, false);
        textBackgroundTabBinding.label.setText(item);
        return textBackgroundTabBinding.getRoot();
    }
}
