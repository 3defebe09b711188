/*
 * Handles a tap on a media item according to the fragment's selectType. In "only" mode it hands
 * the file to the fragment at once. In "multi" mode it adds the path while fewer than limitCount
 * are selected and counts how often each path was added. Any other selectType does nothing.
 */
package app.picker.selector.ui;

import android.view.View;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.LocalMedia;

import app.base.ui.util.MessageDisplay;
import app.base.ui.selector.picker.BaseFragment;

public final class MediaSelectClickListener implements View.OnClickListener {
    public final BaseFragment.MediaAdapter adapter;
    public final LocalMedia media;
    public final String path;

    @Override
    public final void onClick(View view) {
        BaseFragment.MediaAdapter adapter = this.adapter;
        LocalMedia media = this.media;
        String path = this.path;
        if ("only".equals(adapter.fragment.selectType)) {
            // realPath, the file on disk: on API 29+ path is a content URI, which the receivers
            // cannot decode as a file.
            adapter.fragment.selectSingle(media.realPath);
        } else if ("multi".equals(adapter.fragment.selectType)) {
            int size = adapter.fragment.selectedPaths.size();
            BaseFragment fragment = adapter.fragment;
            int maxSelectCount = fragment.limitCount;
            // With limitCount 9 and 9 already selected, the tap only shows the limit message. A
            // limitCount of 0 refuses every tap.
            if (size >= maxSelectCount) {
                MessageDisplay.show(fragment.activity,
                        fragment.getString(R.string.image_selected_limit_count, String.valueOf(maxSelectCount)));
            } else {
                // selectedCounts records how many times this path was added: the first tap stores
                // 1 and a second tap makes it 2. RemoveClickListener takes one off.
                fragment.selectedPaths.add(path);
                if (adapter.fragment.selectedCounts.containsKey(path)) {
                    adapter.fragment.selectedCounts.put(path, adapter.fragment.selectedCounts.get(path).intValue() + 1);
                } else {
                    adapter.fragment.selectedCounts.put(path, 1);
                }

                // The grid adapter redraws first, then the fragment refreshes its own views from
                // the new selection.
                adapter.notifyDataSetChanged();
                adapter.fragment.refreshUi();
            }
        }

    }

    public MediaSelectClickListener(BaseFragment.MediaAdapter adapter, LocalMedia media, String path) {
        this.adapter = adapter;
        this.media = media;
        this.path = path;
    }
}
