/*
 * Handles a tap on a tile; ImageAdapter.convert binds a new listener to each tile. In select mode
 * it flips the tile's checkbox, and SelectCheckedListener turns that flip into a selection change.
 * Unchecking always goes through, while checking a new box is refused once the limit is reached.
 * Outside select mode it collects the name of each entry with a non-null item and opens the
 * preview with that array and the tapped path.
 */
package app.ui.media.gallery.page.image;

import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannelia.lanress.R;

import app.base.ui.util.MessageDisplay;
import app.main.ShowImagePreviewControlFragmentArgs;
import app.sticker.model.CacheKey;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final CheckBox checkBox;
    public final BaseViewHolder holder;
    public final CacheKey item;

    public ItemClickListener(ImageAdapter adapter, CheckBox checkBox, BaseViewHolder holder, CacheKey item) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.selectMode) {
            // at most 20 images can be selected at once
            if (adapter.selectedPaths != null && adapter.selectedPaths.size() >= 20 && !checkBox.isChecked()) {
                // Shows R.string.cy instead of checking, so the selection never grows past the
                // limit through taps.
                MessageDisplay.show(adapter.fragment.getActivity(), adapter.fragment.getActivity().getResources().getString(R.string.cy));
            } else {
                checkBox.setChecked(!checkBox.isChecked());
            }
        } else {
            List<CacheKey> list = adapter.getData();
            List<String> paths = new ArrayList<>();
            for (CacheKey c : list) {
                if (c.item != null) {
                    paths.add(c.item.name);
                }
            }

            // paths_ is exactly the list's size, so toArray fills it and returns that same array.
            String[] paths_ = new String[paths.size()];
            NavController controller = Navigation.findNavController(holder.itemView);
            String[] array = paths.toArray(paths_);
            // Uses this listener's own item, so the preview opens on the tapped image within the
            // full array.
            String current = item.item.name;
            controller.navigate(new ShowImagePreviewControlFragmentArgs(array, current, null));
        }
    }
}
