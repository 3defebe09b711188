package app.ui.listeners;

import androidx.navigation.Navigation;

import app.background.editor.model.AddBackgroundBean;
import app.util3.AppUtilKt;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

/**
 * The background panel's choice: a bean becomes the layout's selected background (the ratio stays)
 * and the preview is laid out again, drawing it in the fill view; a close listener (custom) is kept
 * and the picker opens for "addBackground".
 */
public final class BackgroundSelectUpdateListener implements CommonBackgroundLayout.BackgroundSelectListener {
    public final AddBackgroundLayout layout;

    public BackgroundSelectUpdateListener(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onStateChanged(Object state) {
        AddBackgroundLayout target = layout;
        if (state instanceof AddBackgroundBean) {
            AddBackgroundBean bean = (AddBackgroundBean) state;
            AddBackgroundBean selected = target.selectedBackground;
            selected.selectType = bean.selectType;
            selected.color = bean.color;
            selected.angle = bean.angle;
            selected.imagePath = bean.imagePath;
            // the preview task draws the fill for the new background; before the panel has its
            // image, the panel's own first layout (setInputBitmap) draws it
            if (target.inputBitmap != null) {
                target.scheduleLayout();
            }
            return;
        }
        if (state instanceof CommonBackgroundLayout.CloseListener) {
            target.backgroundCallback = (CommonBackgroundLayout.CloseListener) state;
            try {
                Navigation.findNavController(target).navigate(AppUtilKt.navigationFor("addBackground"));
            } catch (IllegalStateException | IllegalArgumentException e) {
                // the panel is not inside a navigation host (or the picker is not a destination)
                target.backgroundCallback.onClose();
            }
        }
    }
}
