/*
 * Relays edits from the text-styling panel to the fragment's selected text sticker,
 * secondStickerView, and copies each value into pendingAddText so the fragment keeps a record of
 * the chosen style. Every style handler returns early when no sticker is selected, so nothing is
 * recorded then. When a sticker exists but pendingAddText is null, only the view changes. onShow
 * opens the text dialog pre-filled with the sticker's current text and hands it a
 * StickerTextWatcher, which writes the submitted text back. onHide closes the edit panel and
 * clears the sticker group's selection.
 */
package app.collage.module.main.ui.puzzle;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;

import app.background.editor.model.AddTextBean;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

public class AddTextCallback implements AddTextLayout.AddTextListener {

    public final PuzzleFreeFragment fragment;

    public AddTextCallback(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public void onSizeChanged(int i) {
        StickerView stickerView = fragment.secondStickerView;
        if (stickerView == null) {
            return;
        }
        // The value passed in drives the sticker's text alpha and is stored as alpha.
        stickerView.setTextAlpha(i);
        AddTextBean addTextBean = fragment.pendingAddText;
        if (addTextBean != null) {
            addTextBean.alpha = i;
        }
    }

    @Override
    public void onColorsChanged(int[] iArr, int i) {
        StickerView stickerView = fragment.secondStickerView;
        if (stickerView == null) {
            return;
        }
        // The colour array and its selected index are applied together as a gradient and stored as
        // the pair colors and colorIndex.
        stickerView.setGradient(iArr, i);
        AddTextBean addTextBean = fragment.pendingAddText;
        if (addTextBean != null) {
            addTextBean.colorIndex = i;
            addTextBean.colors = iArr;
        }
    }

    @Override
    public void onColorsSelected(int[] iArr) {
        StickerView stickerView = fragment.secondStickerView;
        if (stickerView == null) {
            return;
        }
        // Only the first entry colours the view, so the array needs at least one element; the full
        // array is kept in textColors.
        stickerView.setTextColor(iArr[0]);
        AddTextBean addTextBean = fragment.pendingAddText;
        if (addTextBean != null) {
            addTextBean.textColors = iArr;
        }
    }

    @Override
    public void onEnabledChanged(boolean z) {
        StickerView stickerView = fragment.secondStickerView;
        if (stickerView == null) {
            return;
        }
        stickerView.setIsStroke(z);
        AddTextBean addTextBean = fragment.pendingAddText;
        if (addTextBean != null) {
            addTextBean.stroke = z;
        }
    }

    @Override
    public void onFontSelected(String str) {
        if (fragment.secondStickerView == null) {
            return;
        }
        // A null or empty path falls back to Typeface.DEFAULT; any other path is resolved inside
        // the activity's assets. The raw path, empty or not, is stored as fontPath.
        if (TextUtils.isEmpty(str)) {
            fragment.secondStickerView.setTypeface(Typeface.DEFAULT);
        } else {
            AssetManager assets = fragment.activity.getAssets();
            fragment.secondStickerView.setTypeface(Typeface.createFromAsset(assets, str));
        }
        AddTextBean addTextBean = fragment.pendingAddText;
        if (addTextBean != null) {
            addTextBean.fontPath = str;
        }
    }

    @Override
    public void onHide() {
        String str = PuzzleFreeFragment.TAG;
        fragment.setEditPanelVisible(false);
        fragment.binding.stickerGroupLayout.clearSelection();
    }

    @Override
    public void onOpacityChanged(int i) {
        StickerView stickerView = fragment.secondStickerView;
        if (stickerView == null) {
            return;
        }
        // The opacity value sets the sticker's box background alpha and is stored as
        // backgroundAlpha.
        stickerView.setBoxBackgroundAlpha(i);
        AddTextBean addTextBean = fragment.pendingAddText;
        if (addTextBean != null) {
            addTextBean.backgroundAlpha = i;
        }
    }

    @Override
    public void onShow() {
        // 0 is View.VISIBLE, so a visible text panel drops its current selection before the dialog
        // opens.
        if (fragment.binding.addTextLayout.getVisibility() == 0) {
            fragment.binding.addTextLayout.clearSelection();
        }
        StickerView stickerView = fragment.secondStickerView;
        // With no selected sticker, the dialog receives null as its initial text.
        final String str = stickerView != null ? stickerView.getmText() : null;
        fragment.showAddTextDialog(str, new StickerTextWatcher(this));
    }

}
