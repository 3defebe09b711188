/*
 * Turns the seek bar's progress into a 0..255 paint alpha for the sticker image and shows the raw
 * progress as text. The start, stop and release callbacks are empty.
 */
package app.ui.listeners;

import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

public class StickerAlphaSeekListener implements BubbleSeekBar.ProgressListener {
    public final AddImageLayout owner;

    public StickerAlphaSeekListener(AddImageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar,
                                  int progress,
                                  float progressF,
                                  boolean fromUser) {
        // progress を 0..255 のアルファ値に変換
        int alpha = (int) (progress * 2.55f + 0.5f);
        // Adding 0.5 rounds to the nearest value, so progress 40 gives 102 and 100 gives 255. The
        // clamps cover progress outside 0..100.
        if (alpha < 0) alpha = 0;
        if (alpha > 255) alpha = 255;

        owner.viewHolder.alphaText.setText(String.valueOf(progress));

        // The alpha is applied only to a sticker whose bitmap exists and is not recycled; the text
        // is updated in every case.
        if (owner.stickerView != null
                && owner.stickerView.getImageBitmap() != null
                && !owner.stickerView.getImageBitmap().isRecycled()) {
            owner.stickerView.setImagePaintAlpha(alpha);
        }
    }

    @Override public void onProgressStopped(BubbleSeekBar bubbleSeekBar, int progress, float progressF, boolean fromUser) {}
    @Override public void onProgressStarted(BubbleSeekBar bubbleSeekBar, int progress, float progressF) {}
    @Override public void onProgressReleased(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {}
}
