/*
 * Starts color mixing: it shows the layout's loading dialog, creating it on first use and reusing
 * it afterwards, then runs ColorMixingRenderRunnable on a new thread with the layout and the given
 * context.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

// 混色开始混合
public final class ColorMixingStartListener implements View.OnClickListener {
    public ColorMixingStartListener(ColorMixingLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }


    @Override
    public final void onClick(View v) {
        final Context activity = this.context;
        final ColorMixingLayout layout = this.layout;

        if (layout.mixer == null) {
            layout.mixer = new LoadingDialog(layout.getContext());
        }

        // The dialog is shown before the thread starts, so it is already visible while the render
        // runs off the main thread.
        layout.mixer.show();

        // background cal
        (new Thread(new app.image.editor.listeners.ColorMixingRenderRunnable(layout, activity))).start();
    }


    public final Context context;
    public final ColorMixingLayout layout;
}
