/*
 * Confirm handler for the crop panel: it copies the layout's input bitmap and hands the copy to
 * the edit fragment, reached through the layout's yes-or-close listener.
 */
package app.ui.edit.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.main.edit.listener.CropListener;
import com.rennelia.imagelibrary.view.CropEditLayout;

public class CropEditClickListener implements android.view.View.OnClickListener {
   public final CropEditLayout layout;

   public CropEditClickListener(CropEditLayout layout) {
      this.layout = layout;
   }

   @Override
   public void onClick(View view) {
      CropEditLayout layout = this.layout;
      CropEditLayout.YesOrCloseListener yesOrCloseListener = layout.yesOrCloseListener;
      if (yesOrCloseListener != null) {
         // A mutable ARGB_8888 copy is saved, not the layout's own bitmap. Nothing happens when no
         // listener is set.
         Bitmap bm = layout.inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
         // The listener must be a CropListener; any other implementation makes this cast throw
         // ClassCastException.
         CropListener cropListener = (CropListener) yesOrCloseListener;
         Bitmap inputBitmap = bm;
         cropListener.fragment.saveEditedBitmap(inputBitmap);
      }

   }
}
