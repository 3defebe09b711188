/*
 * On tap, removes one path from the fragment's selection, lowers that path's tally in
 * selectedCounts and then refreshes the fragment's views.
 */
package app.picker.selector.ui;

import android.view.View;

import app.base.ui.selector.picker.BaseFragment;

public final class RemoveClickListener implements View.OnClickListener {
    public final BaseFragment.SelectedAdapter adapter;
    public final String path;

    @Override
    public final void onClick(View view) {
        BaseFragment.SelectedAdapter adapter = this.adapter;
        String path = this.path;
        adapter.fragment.selectedPaths.remove(path);
        // The count is lowered only if the path has one. Going from 1 keeps the key with the value
        // 0 rather than removing it.
        if (adapter.fragment.selectedCounts.containsKey(path)) {
            adapter.fragment.selectedCounts.put(path, adapter.fragment.selectedCounts.get(path).intValue() - 1);
        }

        adapter.fragment.refreshUi();
    }

    public RemoveClickListener(BaseFragment.SelectedAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }
}
