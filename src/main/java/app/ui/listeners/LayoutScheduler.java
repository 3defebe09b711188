package app.ui.listeners;

import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.assetcache.RectUtil;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

/**
 * Lays out the background preview: the fill takes the chosen ratio, fitted into the content area
 * (ratioCount x tagCount, measured by BackgroundSizeUpdater), and the image sits centred inside it.
 */
public final class LayoutScheduler implements Runnable {
    public final AddBackgroundLayout layout;

    public LayoutScheduler(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        AddBackgroundLayout layout = this.layout;
        if (layout.inputBitmap == null || layout.ratioCount <= 0 || layout.tagCount <= 0) {
            return;
        }
        float imageWidth = layout.inputBitmap.getWidth();
        float imageHeight = layout.inputBitmap.getHeight();
        float fillWidth = imageWidth;
        float fillHeight = imageHeight;
        String ratio = layout.selectedBackground.ratio;
        if (layout.getResources().getString(R.string.edit_crop_launcher).equals(ratio)) {
            ratio = "3:6";
        }
        String[] parts = ratio == null ? new String[0] : ratio.split(":");
        if (parts.length == 2) {
            try {
                float target = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
                if (imageWidth / imageHeight < target) {
                    fillWidth = imageHeight * target;
                } else {
                    fillHeight = imageWidth / target;
                }
            } catch (NumberFormatException ignored) {
                // a ratio without numbers (free) keeps the image's own size
            }
        }
        RectF fill = RectUtil.fitContainer(layout.ratioCount, layout.tagCount, fillWidth, fillHeight);
        float scale = fill.width() / fillWidth;
        setSize(layout.binding.fillImageView, (int) fill.width(), (int) fill.height());
        setSize(layout.binding.imageView, (int) (imageWidth * scale), (int) (imageHeight * scale));
    }

    private static void setSize(android.view.View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        RelativeLayout.LayoutParams relative = params instanceof RelativeLayout.LayoutParams
                ? (RelativeLayout.LayoutParams) params : new RelativeLayout.LayoutParams(width, height);
        relative.width = width;
        relative.height = height;
        relative.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(relative);
    }
}
