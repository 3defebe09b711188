/*
 * Keeps ImageAdapter.selectedPaths in step with one tile's checkbox. Checking adds the path once,
 * unchecking removes it, and either way the new size is posted to selectCount.
 */
package app.ui.media.gallery.page.image;

import android.widget.CompoundButton;

public final class SelectCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ImageAdapter adapter;
    public final String path;

    public SelectCheckedListener(ImageAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ImageAdapter adapter = this.adapter;
        String path = this.path;
        // The contains checks keep the list free of duplicates, so its size equals the number of
        // distinct checked paths.
        if (isChecked)
            if (!adapter.selectedPaths.contains(path))
                adapter.selectedPaths.add(path);
            else
                ;
        else if (adapter.selectedPaths.contains(path))
            adapter.selectedPaths.remove(path);
        if ((adapter.fragment) != null)
            adapter.fragment.dialogState.selectCount.postValue(adapter.selectedPaths.size());
    }
}
