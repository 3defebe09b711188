/*
 * Maps the background opacity seek bar's 0–100 progress to a 0–255 alpha, shows the raw progress
 * in the layout's value label, and reports the alpha to the layout's AddTextListener if one is
 * set.
 */
package app.imageeditor.ui.listeners.addtext;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

public class AddTextBackgroundSeekListener extends BubbleSeekBar.OnProgressChangedAdapter {
    public final AddTextBackgroundColorLayout layout;

    public AddTextBackgroundSeekListener(AddTextBackgroundColorLayout layout) {
        this.layout = layout;
    }


    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // Rounds to the nearest step. Progress 50 gives 0.5 + 127.5 = 128; progress 100 gives
        // 255.5, which truncates to 255. The clamps then keep any out-of-range progress inside
        // 0–255.
        int alpha = (int) (0.5F + 2.55F * progress);
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 255) {
            alpha = 255;
        }
        layout.binding.valueText.setText(String.valueOf(progress));
        if (layout.addTextListener != null) {
            layout.addTextListener.onOpacityChanged(alpha);
        }
    }
}
