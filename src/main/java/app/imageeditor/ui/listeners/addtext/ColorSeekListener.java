/*
 * Turns the text colour seek bar's 0–100 progress into a 0–255 value, passes it to onSizeChanged
 * on the layout's AddTextListener, and shows the raw progress in the value label.
 */
package app.imageeditor.ui.listeners.addtext;

import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

public class ColorSeekListener extends BubbleSeekBar.OnProgressChangedAdapter {
    public final AddTextColorLayout layout;

    public ColorSeekListener(AddTextColorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // Rounds to the nearest step: progress 20 gives 0.5 + 51 = 51.5, which truncates to 51.
        // The clamps keep the value within 0–255.
        int alpha = (int) (0.5F + 2.55F * progress);
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 255) {
            alpha = 255;
        }
        if (layout.addTextListener != null) {
            layout.addTextListener.onSizeChanged(alpha);
        }
        layout.binding.valueText.setText(String.valueOf(progress));
    }
}
