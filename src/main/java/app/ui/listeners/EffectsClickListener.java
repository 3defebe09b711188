/*
 * Save button for EffectsBackgroundLayout. When the effect frame is GONE, it returns a mutable
 * ARGB_8888 copy of previewBitmap to lightListener at once. Otherwise it shows a loading dialog
 * and runs EffectsSaveTask on a new thread.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class EffectsClickListener implements View.OnClickListener {
    public EffectsClickListener(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        final EffectsBackgroundLayout layout = this.layout;

        // 特效层未显示时 直接回传当前图片
        if (layout.views.frame.getVisibility() == View.GONE) {
            EffectsBackgroundLayout.LightListener lightListener = layout.lightListener;
            if (lightListener != null) {
                // Passing a copy gives the receiver a separate mutable bitmap, so the layout's
                // previewBitmap is not shared with it.
                Bitmap resultBitmap = layout.previewBitmap.copy(Bitmap.Config.ARGB_8888, true);

                lightListener.applyBitmap(resultBitmap);
            }
            return;
        }
        // selectionListener holds the loading dialog here; it is created on the first save and
        // reused after that.
        if (layout.selectionListener == null) {
            layout.selectionListener = new LoadingDialog(layout.getContext());
        }

        layout.selectionListener.show();
        // 显示 Dialog  后 后台线程处理
        (new Thread(new EffectsSaveTask(layout))).start();
    }


    public final EffectsBackgroundLayout layout;
}
