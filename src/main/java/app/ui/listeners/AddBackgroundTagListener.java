/*
 * Switches the add-background panel between its background section and its ratio section when a
 * tag is checked, by matching the tag's title against two localized string resources.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public final class AddBackgroundTagListener implements TagFlexboxLayout.OnTagCheckListener {

    public final AddBackgroundLayout layout;

    public AddBackgroundTagListener(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onCheckChanged(boolean checked, int position) {
        AddBackgroundLayout target = this.layout;
        // Unchecking a tag changes nothing; only a checked tag can switch the visible section.
        if (checked) {
            // position indexes tabTitles, so it must lie within that list's bounds.
            String selectedTab = target.tabTitles.get(position);
            String backgroundTabTitle = target.context.getResources().getString(R.string.add_tab_background);
            if (backgroundTabTitle.equals(selectedTab)) {
                target.binding.backgroundLayout.setVisibility(View.VISIBLE);
                target.binding.ratioLayout.setVisibility(View.GONE);
            } else {
                String ratioTabTitle = target.context.getResources().getString(R.string.add_tab_ratio);
                // A title that matches neither resource leaves the visibility of both sections
                // unchanged.
                if (ratioTabTitle.equals(selectedTab)) {
                    target.binding.backgroundLayout.setVisibility(View.GONE);
                    target.binding.ratioLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
