/*
 * Confirms the template panel. With a selected template it shows the loading dialog stored in
 * cropView and renders on a background thread via TemplateBitmapRenderer; with none it confirms at
 * once with a mutable ARGB_8888 copy of inputBitmap.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.rennelia.imagelibrary.view.TemplateLayout;

/**
 * 点击后处理图片并回调结果
 */
public final class TemplateClickListener implements View.OnClickListener {
    public final TemplateLayout layout;

    public TemplateClickListener(TemplateLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        TemplateLayout layout = this.layout;

        if (layout.selectedItem != null) {
            // 如果有选中项，显示加载动画并在后台线程处理
            if (layout.cropView == null) {
                layout.cropView = new LoadingDialog(layout.getContext());
            }
            layout.cropView.show();
            // The dialog shown here is the same cropView that TemplateApplyTask dismisses.
            new Thread(new TemplateBitmapRenderer(layout)).start();
        } else if (layout.yesOrCloseListener != null) {
            // 如果没有选中项，则把源图的副本返回
            layout.yesOrCloseListener.onConfirm(
                    layout.inputBitmap.copy(Bitmap.Config.ARGB_8888, true)
            );
        }
    }
}
