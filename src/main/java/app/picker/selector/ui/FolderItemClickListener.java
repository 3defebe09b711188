/*
 * Handles a tap in the folder popup. It takes the folder at the tapped position from the
 * fragment's folderList, passes its name to the fragment, posts the folder's media to
 * mediaLiveData so the grid switches to it, and then dismisses the popup.
 */
package app.picker.selector.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.List;

import app.base.ui.selector.picker.BaseFragment;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        BaseFragment fragment = this.fragment;
        // The position indexes folderList, so this list must be the one the popup's adapter shows.
        LocalMediaFolder dir = fragment.folderList.get(i);
        fragment.onFolderSelected(dir.name);
        List<LocalMedia> media = dir.data;
        // For a folder with null or empty media, the name is still updated but the grid keeps its
        // current items.
        if (media != null && !media.isEmpty()) {
            fragment.viewModel.mediaLiveData.postValue(media);
        }

        ListPopupWindow popup = fragment.folderPopup;
        if (popup != null) {
            popup.dismiss();
        }

    }

    public FolderItemClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
