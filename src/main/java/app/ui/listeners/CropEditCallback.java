/*
 * Receives the crop panel's results for a CropEditLayout: closing hides the crop view, and a
 * finished crop is shown in the image view before the crop view is hidden.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.rennelia.imagelibrary.view.CropEditLayout;
import com.rennelia.imagelibrary.view.CropLayout;

/**
 * 实现裁剪操作完成回调
 */
public class CropEditCallback implements CropLayout.CropEditListener {
    public final CropEditLayout cropEditLayout;

    public CropEditCallback(CropEditLayout cropEditLayout) {
        this.cropEditLayout = cropEditLayout;
    }

    @Override
    public void onClose() {
        // 关闭裁剪编辑界面
        cropEditLayout.binding.cropView.setVisibility(View.GONE);
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        // 更新图片显示
        cropEditLayout.binding.imageView.setImageBitmap(bitmap);

        // 回收原图并更新输入图片为裁剪后的图片
        if (cropEditLayout.inputBitmap != null && !cropEditLayout.inputBitmap.isRecycled()) {
            cropEditLayout.inputBitmap.recycle();
            cropEditLayout.inputBitmap = bitmap;
        }

        // 隐藏裁剪编辑界面
        cropEditLayout.binding.cropView.setVisibility(View.GONE);
    }
}
