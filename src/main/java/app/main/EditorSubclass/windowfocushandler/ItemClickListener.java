/*
 * Handles a click on one tool in the fragment's tool list. The holder's current adapter position
 * is the selection index kept in defaultFlag.
 */
package app.main.editorsubclass.windowfocushandler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.model.EditItem;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;

public final class ItemClickListener implements View.OnClickListener {

    public final EditFragment.ToolAdapter toolAdapter;
    public final RecyclerView.ViewHolder holder;
    public final EditItem item;

    public ItemClickListener(EditFragment.ToolAdapter toolAdapter, RecyclerView.ViewHolder viewHolder, EditItem editItem) {
        this.toolAdapter = toolAdapter;
        this.holder = viewHolder;
        this.item = editItem;
    }

    @Override
    public final void onClick(View view) {
        // Clicking the tool that is already selected does not reopen it. Only a tool named by
        // string gu clears the selection; for example, with defaultFlag 2 a click at position 2
        // skips onEditItemClick.
        if (toolAdapter.fragment.defaultFlag == holder.getBindingAdapterPosition()) {
            if (toolAdapter.fragment.getString(R.string.gu).equals(item.name))
                toolAdapter.fragment.cancelSelectStatus2();
        } else {
            // For a different tool the old selection is cleared first. Then the new position is
            // recorded, the loading state is posted as TRUE and the tool is opened by name.
            toolAdapter.fragment.cancelSelectStatus2();
            toolAdapter.fragment.defaultFlag = holder.getBindingAdapterPosition();
            toolAdapter.fragment.viewModel.loading.postValue(Boolean.TRUE);
            toolAdapter.fragment.onEditItemClick(item.name);
        }
    }

}
