/*
 * Handles the free-layout stroke slider by showing the progress value, setting the sticker
 * layout's default image stroke, and updating existing stickers. The width is progress divided by
 * ten. It is applied as the default, then to each sticker in stickerViews whose tag is non-empty,
 * with that sticker's help box hidden.
 */
package app.puzzle.ui.view.background;

import android.text.TextUtils;

import app.main.editor.puzzle.ui.handlers.FreeLayoutHost;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;

public class PuzzleProgressListener extends BubbleSeekBar.OnProgressChangedListener {

    public final PuzzleFreeLayout layout;

    public PuzzleProgressListener(PuzzleFreeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        layout.binding.strokeValue.setText(String.valueOf(progress));
        PuzzleFreeLayout.PuzzleFreeListener listener = layout.puzzleFreeListener;
        // Without a listener only the label updates.
        if (listener != null) {
            FreeLayoutHost host = (FreeLayoutHost) listener;
            // Turns slider steps into tenths, e.g. progress 25 gives a stroke width of 2.5f.
            float strokeWidth = progress / 10.0F;
            String tag = PuzzleFreeFragment.TAG;
            BuglyLog.d(PuzzleFreeFragment.TAG, "strokeUpdate : " + strokeWidth);
            host.fragment.binding.stickerLayout.setDefaultImageStroke(strokeWidth);
            ArrayList<StickerView> stickerViews = host.fragment.binding.stickerLayout.stickerViews;
            // A null sticker list skips the per-sticker update, but the default stroke has already
            // been set; a tag that is not a String makes the cast below throw.
            if (stickerViews != null) {
                for (StickerView view : stickerViews) {
                    // only stickers that carry a tag get the new stroke
                    if (TextUtils.isEmpty((String) view.getTag())) {
                        continue;
                    }
                    // Each updated sticker's help box is turned off before its width changes.
                    view.setShowHelpBox(false);
                    view.setStrokeWidth(strokeWidth);
                }
            }
        }
    }
}
