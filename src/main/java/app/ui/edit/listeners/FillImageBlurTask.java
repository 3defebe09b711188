/*
 * Task that blurs the fill view's source bitmap through the shared BlurScript instance, marks the
 * blur as cached, and asks the view to redraw with postInvalidate, which can be called from any
 * thread.
 */
package app.ui.edit.listeners;

import android.graphics.Bitmap;

import graphics.blur.renderscript.BlurScript;
import com.rennelia.imagelibrary.view.FillImageView;

public final class FillImageBlurTask implements Runnable {
   public final FillImageView view;

   public FillImageBlurTask(FillImageView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      FillImageView view = this.view;
      Bitmap bitmap = view.sourceBitmap;
      // The task skips all work when the bitmap is missing or already recycled.
      if (bitmap != null && !bitmap.isRecycled()) {
         BlurScript.getInstance().blur(view.sourceBitmap, 25);
         view.blurCached = true;
         view.postInvalidate();
      }
   }
}
