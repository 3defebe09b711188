/*
 * Tag adapter for the add-text title row, where each item is a drawable resource id. Each tag view
 * is inflated from the layout's context and shows that drawable as its icon.
 */
package app.imageeditor.ui.listeners.addtext;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.image.editor.binding.AddTextTitleTabBinding;
import app.imageeditor.ui.listeners.tag.TagAdapter;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;

import java.util.List;

public class AddTextTitleAdapter extends TagAdapter<Integer> {
    public final AddTextLayout layout;

    public AddTextTitleAdapter(AddTextLayout layout, List<Integer> datas) {
        super(datas);
        this.layout = layout;
    }

    @Override
    public View createView(TagView tagView, Integer drawable, int position) {
        // Inflated with attachToRoot false, so the returned root is left for the TagView to
        // attach.
        AddTextTitleTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layout.context),
                R.layout.item_add_text_title_tab, tagView, false);
        binding.icon.setImageResource(drawable);
        return binding.getRoot();
    }
}
