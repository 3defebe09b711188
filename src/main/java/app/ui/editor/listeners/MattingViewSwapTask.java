/*
 * Switches the matting screen to background editing. The matting container is hidden, and a new
 * MattingBackgroundLayout is given the drawing view's bitmap. A MattingCallback is attached so the
 * background layout can reach back to this layout.
 */
package app.ui.editor.listeners;

import android.view.View;

import app.ui.listeners.MattingCallback;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;

public final class MattingViewSwapTask implements Runnable {
    public final MattingLayout layout;

    @Override
    public final void run() {
        MattingLayout layout = this.layout;
        layout.mattingContainer.setVisibility(View.GONE);
        layout.backgroundContainer.setVisibility(View.VISIBLE);
        MattingBackgroundLayout backgroundLayout = new MattingBackgroundLayout(layout.getContext());
        backgroundLayout.setInputBitmap(layout.drawingView.getBitmap());
        // Clearing first keeps just one background layout in the container when the task runs
        // again.
        layout.backgroundContainer.removeAllViews();
        layout.backgroundContainer.addView(backgroundLayout);
        backgroundLayout.setmAddBackgroundListener(new MattingCallback(layout));
    }

    public MattingViewSwapTask(MattingLayout layout) {
        this.layout = layout;
    }
}
