/*
 * Close button for the color mixing panel: a click calls closeTool on the ColorMixingLayout's
 * callback. The callback is read at click time, so one set after construction is used, and a null
 * callback means nothing happens.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

public final class ColorMixingClickListener implements View.OnClickListener {
    public ColorMixingClickListener(ColorMixingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        final ColorMixingLayout layout = this.layout;
        ColorMixingLayout.Callback callback = layout.callback;
        if (callback != null) {
            callback.closeTool();
        }
    }

    public final ColorMixingLayout layout;
}
