/*
 * Keeps the tag row and the secondary list from showing together: the tag layout is hidden while
 * the secondary list is shown and made visible again once it is dismissed.
 */
package app.ui.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

public class BackgroundVisibilityListener implements CommonBackgroundLayout.SecondaryListListener {
    public final AddBackgroundLayout layout;

    public BackgroundVisibilityListener(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onShow() {
        this.layout.binding.tagLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss() {
        this.layout.binding.tagLayout.setVisibility(View.VISIBLE);
    }
}
