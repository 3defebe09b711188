/*
 * Connects the text-editing panel to the fragment's current sticker. onShow opens the text dialog
 * prefilled with the sticker's text and passes submission to StickerTextListener. Each style
 * callback applies its value to fragment.stickerView and copies it into fragment.historyHolder.
 * While stickerView is null nothing is applied or recorded, and a null historyHolder skips only
 * the record step.
 */
package app.main.editorsubclass.windowfocushandler;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import app.background.editor.model.AddTextBean;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

public class AddTextListener implements AddTextLayout.AddTextListener {

    public final EditFragment fragment;

    public AddTextListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow() {
        // The panel selection is cleared only while the panel is showing. The dialog then gets the
        // sticker's current text, or null when there is no sticker.
        if (fragment.binding.addTextLayout.getVisibility() == View.VISIBLE) {
            fragment.binding.addTextLayout.clearSelection();
        }

        String str = null;
        StickerView view = fragment.stickerView;
        if (view != null)
            str = view.getmText();

        fragment.showAddTextDialog(str, new StickerTextListener(this));
    }

    @Override
    public void onHide() {
        String tag = EditFragment.TAG;
        // Hiding closes the main panel and drops any selection the panel still holds.
        fragment.setMainPanelVisible(false);
        fragment.binding.addTextLayout.clearSelection();
    }

    @Override
    public void onFontSelected(String fontPath) {
        StickerView stickerView = fragment.stickerView;
        if (stickerView == null)
            return;

        // An empty or null path falls back to Typeface.DEFAULT, and any other path is loaded from
        // the activity's assets. The bean keeps the path exactly as given, even when it is empty.
        if (TextUtils.isEmpty(fontPath)) {
            stickerView.setTypeface(Typeface.DEFAULT);
        } else {
            AssetManager am = fragment.activity.getAssets();
            Typeface typeface = Typeface.createFromAsset(am, fontPath);
            stickerView.setTypeface(typeface);
        }

        AddTextBean bean = fragment.historyHolder;
        if (bean != null)
            bean.fontPath = fontPath;
    }

    @Override
    public void onColorsSelected(int[] colors) {
        StickerView stickerView = fragment.stickerView;
        if (stickerView == null)
            return;

        // colors needs at least one element: the view takes only colors[0], while the bean keeps
        // the whole array.
        stickerView.setTextColor(colors[0]);

        AddTextBean bean = fragment.historyHolder;
        if (bean != null)
            bean.textColors = colors;
    }

    @Override
    public void onOpacityChanged(int opacity) {
        StickerView stickerView = fragment.stickerView;
        if (stickerView == null)
            return;

        // The same value sets the sticker's box background alpha and is stored as backgroundAlpha.
        stickerView.setBoxBackgroundAlpha(opacity);

        AddTextBean bean = fragment.historyHolder;
        if (bean != null)
            bean.backgroundAlpha = opacity;
    }

    @Override
    public void onSizeChanged(int alpha) {
        StickerView stickerView = fragment.stickerView;
        if (stickerView == null)
            return;

        // The incoming value is applied as text alpha and stored in bean.alpha.
        stickerView.setTextAlpha(alpha);

        AddTextBean bean = fragment.historyHolder;
        if (bean != null)
            bean.alpha = alpha;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        StickerView stickerView = fragment.stickerView;
        if (stickerView == null)
            return;

        stickerView.setIsStroke(enabled);

        AddTextBean bean = fragment.historyHolder;
        if (bean != null)
            bean.stroke = enabled;
    }

    @Override
    public void onColorsChanged(int[] colors, int orientation) {
        StickerView stickerView = fragment.stickerView;
        if (stickerView == null)
            return;

        // The view gets the orientation with the gradient colors, and the bean stores the
        // orientation in colorIndex next to the colors.
        stickerView.setGradient(colors, orientation);

        AddTextBean bean = fragment.historyHolder;
        if (bean != null) {
            bean.colorIndex = orientation;
            bean.gradientColors = colors;
        }
    }

}
