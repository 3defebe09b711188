/*
 * Closes the filter panel opened over an AddImageLayout: cancelling just removes the FilterLayout
 * from the content root, while confirming removes it and then puts the filtered bitmap on the
 * sticker.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.FilterLayout;

/**
 * FilterLayout的回调处理器，用于处理滤镜应用的确认和取消
 */
public class FilterCallback implements FilterLayout.Callback {
    
    public final AddImageLayout imageLayout;
    public final FilterLayout filterLayout;


    public FilterCallback(AddImageLayout imageLayout, FilterLayout filterLayout) {
        this.imageLayout = imageLayout;
        this.filterLayout = filterLayout;
    }

    @Override
    public void onCancel() {
        // 取消滤镜，移除滤镜布局
        imageLayout.contentLayout.root.removeView(filterLayout);
    }

    @Override
    public void onConfirm(Bitmap result) {
        // 确认应用滤镜
        imageLayout.contentLayout.root.removeView(filterLayout);
        // Without a sticker view the confirmed bitmap is discarded.
        if (imageLayout.stickerView != null) {
            imageLayout.stickerView.setImageBitmap(result);
        }
    }
}
