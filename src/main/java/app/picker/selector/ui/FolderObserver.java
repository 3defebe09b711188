/*
 * Observes the folder list from LiveData. It replaces the fragment's folderList contents in place,
 * refreshes the folder adapter and shows the first folder's media in the grid.
 */
package app.picker.selector.ui;

import androidx.lifecycle.Observer;

import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.List;

import app.base.ui.selector.picker.BaseFragment;

public final class FolderObserver implements Observer {
    public final BaseFragment fragment;

    @Override
    public final void onChanged(Object o) {
        BaseFragment fragment = this.fragment;
        // This is a raw Observer, so the cast is unchecked and each element must be a
        // LocalMediaFolder.
        List files = (List) o;

        // A null or empty update is ignored, which keeps the old folders and leaves loading
        // unchanged.
        if (files != null && !files.isEmpty()) {
            fragment.folderList.clear();
            fragment.folderList.addAll(files);
            fragment.folderAdapter.notifyDataSetChanged();
            List<LocalMedia> images = ((LocalMediaFolder) files.get(0)).data;
            if (images != null && !images.isEmpty()) {
                // Loading is turned off only when the first folder has media.
                fragment.viewModel.loadingLiveData.postValue(false);
                fragment.viewModel.mediaLiveData.postValue(images);
            }
        }

    }

    public FolderObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
