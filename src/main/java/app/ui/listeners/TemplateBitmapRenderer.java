/*
 * Bakes the placed sticker into a bitmap the size of the source image. It reads the fit rectangles
 * of both views, scales and rotates the sticker by its on-screen zoom and angle, maps its view
 * position into source pixels, crops it to the settings window and draws it at the window offset.
 * It reads view sizes and layout params, so the views must already be laid out.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.assetcache.RectUtil;
import app.background.editor.model.EffectSettings;
import app.imageeditor.ui.binding.OverlayBinding;
import app.common.helper.util.AppUtils;
import app.util3.AppUtilKt;

import com.rennelia.imagelibrary.view.RotateZoomImageView;
import com.rennelia.imagelibrary.view.TemplateLayout;

// Renders the template sticker into a full-size bitmap and posts the result
// to the main thread via TemplateResultPoster.
public final class TemplateBitmapRenderer implements Runnable {

    public final TemplateLayout layout;

    public TemplateBitmapRenderer(TemplateLayout owner) {
        this.layout = owner;
    }

    @Override
    public final void run() {
        TemplateLayout layout = this.layout;
        EffectSettings settings = layout.selectedItem;
        Bitmap sourceBitmap = layout.selectedBitmap;
        OverlayBinding binding = layout.binding;
        ImageView imageView = binding.image;
        Bitmap stickerBitmap = layout.inputBitmap;
        RotateZoomImageView rotateZoomImageView = binding.touchImage;

        // Gather geometry from both views and compute scale factors.
        RectF stickerRect = RectUtil.getFitRect(rotateZoomImageView.getWidth(),
                rotateZoomImageView.getHeight(), stickerBitmap);
        RectF imageRect = RectUtil.getFitRect(imageView.getWidth(), imageView.getHeight(), sourceBitmap);

        // Gives view pixels per source pixel, so a 1000px-wide source fitted into 500px gives 0.5;
        // a zero value falls back to 1.
        float scaleX = imageRect.width() / sourceBitmap.getWidth();
        if (scaleX == 0.0f) {
            scaleX = 1.0f;
        }
        float stickerScale = stickerRect.width() / stickerBitmap.getWidth();
        // A zero scale difference is treated as 1 so the sticker is not scaled down to nothing.
        float rotateScale = rotateZoomImageView.getScalediff();
        if (rotateScale == 0.0f) {
            rotateScale = 1.0f;
        }
        float angle = rotateZoomImageView.getAngle();
        android.view.ViewGroup.LayoutParams params = rotateZoomImageView.getLayoutParams();
        int topMargin = ((RelativeLayout.LayoutParams) params).topMargin;
        int leftMargin = ((RelativeLayout.LayoutParams) params).leftMargin;

        // Converts view distances to source pixels, giving 2 in the 0.5 example. The sticker's
        // scale multiplies its fit scale by this value and by the zoom.
        float destinationScale = sourceBitmap.getWidth() / imageRect.width();

        // Scale, rotate and crop the sticker bitmap to its on-screen size.
        Bitmap scaled = AppUtilKt.scaleBitmap(stickerBitmap,
                stickerScale * sourceBitmap.getWidth() / imageRect.width() * rotateScale, false);
        Bitmap rotated = AppUtilKt.rotateBitmap(scaled, angle, false);

        // Rotation enlarges the bounding box, and half of that growth on each side locates the
        // original content; the integer difference is halved before conversion.
        float cropX = (rotated.getWidth() - scaled.getWidth()) / 2;
        float cropY = (rotated.getHeight() - scaled.getHeight()) / 2;

        float offsetX = AppUtils.computeOffset(settings.width, scaleX, stickerRect.width() * rotateScale, 2.0f);
        float offsetY = AppUtils.computeOffset(settings.height, scaleX, stickerRect.height() * rotateScale, 2.0f);
        float[] points = {offsetX, offsetY};

        // Order matters: remove the margins, convert to source pixels, then add the rotation
        // padding. With margin 0, scale 2 and padding 10, the point 5 becomes 20.
        RectUtil.translate(points, -leftMargin, -topMargin);
        RectUtil.scale(points, destinationScale);
        RectUtil.translate(points, cropX, cropY);

        // A negative position starts the crop at 0, and a non-negative one rounds to the nearest
        // pixel.
        int cropOffsetX = 0;
        if (points[0] >= 0.0f) {
            cropOffsetX = (int) (points[0] + 0.5f);
        }
        int cropOffsetY = 0;
        if (points[1] >= 0.0f) {
            cropOffsetY = (int) (points[1] + 0.5f);
        }

        // Clamp the crop region to the settings' width and height.
        RectF clipRect = new RectF();
        // Starts from the negated point with the rotated size, then clamps to 0 and to the
        // settings width and height.
        clipRect.left = -points[0];
        clipRect.top = -points[1];
        clipRect.right = clipRect.left + rotated.getWidth();
        clipRect.bottom = clipRect.top + rotated.getHeight();
        if (clipRect.left < 0.0f) {
            clipRect.left = 0.0f;
        }
        if (clipRect.right > settings.width) {
            clipRect.right = settings.width;
        }
        if (clipRect.top < 0.0f) {
            clipRect.top = 0.0f;
        }
        if (clipRect.bottom > settings.height) {
            clipRect.bottom = settings.height;
        }

        Bitmap cropped = AppUtilKt.cropBitmap(rotated, cropOffsetX, cropOffsetY,
                (int) clipRect.width(), (int) clipRect.height(), true);

        // Draw the cropped sticker onto an empty canvas the size of the source.
        Bitmap canvasBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The window's position shifts the sticker within the full-size canvas.
        int destLeft = (int) clipRect.left + settings.x;
        // Top is computed the same way as left, so the destination rectangle matches the size of
        // the cropped bitmap.
        int destTop = settings.y + (int) clipRect.top;
        Rect destRect = new Rect(destLeft, destTop,
                cropped.getWidth() + destLeft,
                cropped.getHeight() + settings.y + (int) clipRect.top);
        Bitmap merged = AppUtilKt.overlayBitmap(canvasBitmap, cropped, destRect);

        Bitmap finalBitmap = AppUtilKt.fitToBounds(merged, sourceBitmap);

        // Free intermediate bitmaps before handing the result off to the UI thread.
        layout.recycleBitmap(cropped);
        layout.recycleBitmap(canvasBitmap);
        layout.recycleBitmap(scaled);
        layout.recycleBitmap(rotated);
        layout.recycleBitmap(merged);

        Looper mainLooper = Looper.getMainLooper();
        // Only finalBitmap outlives this method, and TemplateApplyTask receives it together with
        // the layout on the main thread.
        new Handler(mainLooper).post(new TemplateApplyTask(layout, finalBitmap));
    }
}
