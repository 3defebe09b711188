/*
 * Task that flattens an added sticker into the base image. It scales the sticker bitmap from
 * screen size to image pixels, rotates it, and applies its paint alpha. It then merges the result
 * into the layout's input bitmap at the matching rectangle and posts it to the main thread as an
 * ImageLoadedRunnable. Nothing happens when there is no sticker view or its bitmap is recycled.
 */
package app.ui.edit.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import app.assetcache.RectUtil;
import app.image.editor.listeners.ImageLoadedRunnable;
import app.ui.listeners.AddImageClickListener;
import app.util3.AppUtilKt;
import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.StickerView;

public final class GeneratedImageBindingBase implements Runnable {
   public final AddImageClickListener listener;

   public GeneratedImageBindingBase(AddImageClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      AddImageLayout layout = this.listener.layout;
      StickerView stickerView = layout.stickerView;
      if (stickerView != null && !stickerView.getImageBitmap().isRecycled()) {
         RectF contentRect = layout.stickerView.getContentRect();
         RectF boundsRect = RectUtil.toRectF(layout.imageInfo.bounds);
         // stickerScale maps bitmap pixels to on-screen size; a 500 px wide bitmap shown 250 px
         // wide gives 0.5.
         float stickerScale = contentRect.width() / layout.stickerView.getImageBitmap().getWidth();
         // imageScale maps screen units to input-image pixels; a 2000 px image shown in 1000-unit
         // bounds gives 2. Combined with the 0.5 above, the factor is 1, so the sticker is drawn
         // at 500 px.
         float imageScale = layout.inputBitmap.getWidth() / boundsRect.width();
         float rotateAngle = layout.stickerView.getRotateAngle();
         Bitmap scaledBitmap = AppUtilKt.scaleBitmap(layout.stickerView.getImageBitmap(), stickerScale * imageScale, true);
         // The content rectangle is scaled by the same image factor and rotated by the same angle
         // as the bitmap, so position and size stay in step with the pixels.
         RectF scaledRect = RectUtil.scaleRect(contentRect, imageScale);
         Bitmap rotatedBitmap = AppUtilKt.rotateBitmap(scaledBitmap, rotateAngle, true);
         RectF rotatedRect = RectUtil.rotateRect(scaledRect, rotateAngle);
         int imagePaintAlpha = layout.stickerView.getImagePaintAlpha();
         Bitmap alphaBitmap;
         if (rotatedBitmap == null) {
            alphaBitmap = null;
         } else {
            // redraw the rotated sticker with its paint alpha applied
            Paint paint = new Paint();
            paint.setAlpha(imagePaintAlpha);
            // The new bitmap has the rotated bitmap's size. Drawing through the paint writes the
            // sticker's alpha into the pixels.
            alphaBitmap = Bitmap.createBitmap(rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            (new Canvas(alphaBitmap)).drawBitmap(rotatedBitmap, 0.0F, 0.0F, paint);
            // Only the alpha copy is used from here on, so the rotated bitmap is recycled once it
            // has been copied.
            if (alphaBitmap != rotatedBitmap) {
               rotatedBitmap.recycle();
            }
         }

         Bitmap mergedBitmap = AppUtilKt.mergeBitmap(layout.inputBitmap, alphaBitmap, RectUtil.toRect(rotatedRect));
         // The alpha bitmap is freed after the merge; the merged bitmap goes to the main thread to
         // be applied to the layout.
         alphaBitmap.recycle();
         (new Handler(Looper.getMainLooper())).post(new ImageLoadedRunnable(layout, mergedBitmap));
      }

   }
}
