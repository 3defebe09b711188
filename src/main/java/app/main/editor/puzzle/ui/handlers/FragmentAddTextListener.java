/*
 * Applies text-style edits from the add-text panel to the PuzzleModelFragment's current
 * stickerView, and copies each value into the matching eventBus field when that object exists.
 * Every style callback returns early when there is no stickerView, so an edit made with no sticker
 * set is neither applied nor stored. onShow opens the text dialog seeded with the sticker's text,
 * and onHide closes the panel and clears the sticker selection.
 */
package app.main.editor.puzzle.ui.handlers;

import app.puzzle.feature.editor.ui.listeners.TextEditListener;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

public class FragmentAddTextListener implements AddTextLayout.AddTextListener {
    public final PuzzleModelFragment fragment;

    public FragmentAddTextListener(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public void onHide() {
        this.fragment.setAddTextVisible(false);
        this.fragment.binding.stickerLayout.clearSelection();
    }

    @Override
    public void onFontSelected(String fontPath) {
        if (this.fragment.stickerView == null) {
            return;
        }
        // A null or empty path means the default typeface; any other path is read as a font from
        // the activity's assets.
        if (TextUtils.isEmpty(fontPath)) {
            this.fragment.stickerView.setTypeface(Typeface.DEFAULT);
        } else {
            this.fragment.stickerView.setTypeface(Typeface.createFromAsset(this.fragment.activity.getAssets(), fontPath));
        }
        if (this.fragment.eventBus != null) {
            this.fragment.eventBus.fontPath = fontPath;
        }
    }

    @Override
    public void onSizeChanged(int i) {
        if (this.fragment.stickerView == null) {
            return;
        }
        // The value goes to setTextAlpha on the sticker and is stored on eventBus as alpha.
        this.fragment.stickerView.setTextAlpha(i);
        if (this.fragment.eventBus != null) {
            this.fragment.eventBus.alpha = i;
        }
    }

    @Override
    public void onColorsChanged(int[] colors, int i) {
        if (this.fragment.stickerView == null) {
            return;
        }
        this.fragment.stickerView.setGradient(colors, i);

        if (this.fragment.eventBus != null) {
            this.fragment.eventBus.colorIndex = i;
            this.fragment.eventBus.gradientColors = colors;
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (this.fragment.stickerView == null) {
            return;
        }
        this.fragment.stickerView.setIsStroke(enabled);
        if (this.fragment.eventBus != null) {
            this.fragment.eventBus.stroke = enabled;
        }
    }

    @Override
    public void onColorsSelected(int[] colors) {
        if (this.fragment.stickerView == null) {
            return;
        }

        // Only the first color is applied to the sticker, so the array must hold at least one
        // entry, while the whole array is kept on eventBus.
        this.fragment.stickerView.setTextColor(colors[0]);
        if (this.fragment.eventBus != null) {
            this.fragment.eventBus.textColors = colors;
        }
    }

    @Override
    public void onOpacityChanged(int i) {
        if (this.fragment.stickerView == null) {
            return;
        }
        this.fragment.stickerView.setBoxBackgroundAlpha(i);
        if (this.fragment.eventBus != null) {
            this.fragment.eventBus.backgroundAlpha = i;
        }
    }

    @Override
    public void onShow() {
        // If the panel is visible, its selection is cleared before the dialog opens.
        if (this.fragment.binding.addTextLayout.getVisibility() == View.VISIBLE) {
            this.fragment.binding.addTextLayout.clearSelection();
        }
        String text = null;
        if (this.fragment.stickerView != null) {
            text = this.fragment.stickerView.getmText();
        }
        // The seed text is null when no sticker is set, and the dialog receives a TextEditListener
        // built around this listener.
        this.fragment.showAddTextDialog(text, new TextEditListener(this));
    }
}
