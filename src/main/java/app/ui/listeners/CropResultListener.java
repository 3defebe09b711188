/*
 * Handles the crop panel's outcome for an AddImageLayout sticker: in both cases the CropLayout is
 * removed from the content root, and a crop result also replaces the sticker's image.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.CropLayout;

/**
 * CropLayout的回调处理器，用于将裁剪结果设置到贴纸
 */
public class CropResultListener implements CropLayout.CropEditListener {
    
    public final AddImageLayout imageLayout;
    public final CropLayout cropLayout;

    public CropResultListener(AddImageLayout imageLayout, CropLayout cropLayout) {
        this.imageLayout = imageLayout;
        this.cropLayout = cropLayout;
    }

    @Override
    public void onClose() {
        // 关闭裁剪布局
        imageLayout.contentLayout.root.removeView(cropLayout);
    }

    @Override
    public void onCropped(Bitmap cropBitmap) {
        // 处理裁剪结果
        imageLayout.contentLayout.root.removeView(cropLayout);
        // With no sticker view the cropped bitmap is dropped once the panel is removed.
        if (imageLayout.stickerView != null) {
            imageLayout.stickerView.setImageBitmap(cropBitmap);
        }
    }
}
