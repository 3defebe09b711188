/*
 * Click handler for the light panel's confirm button. When the light tool view is gone, it saves a
 * copy of the input bitmap through the edit fragment. Otherwise, it shows a loading dialog and
 * runs a ContentCropTask on a new thread.
 */
package app.ui.edit.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.main.edit.listener.LightListener;
import app.ui.editor.listeners.ContentCropTask;
import app.ui.listeners.LoadingDialog;
import com.rennelia.imagelibrary.view.LightLayout;

public final class LightToggleClickListener implements android.view.View.OnClickListener {
   public final LightLayout layout;

   public LightToggleClickListener(LightLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      LightLayout layout = this.layout;

      // 8 is View.GONE, so this branch runs only when the tool view is fully gone; an INVISIBLE
      // view still takes the else branch.
      if (layout.binding.lightToolView.getVisibility() == 8) {
         LightLayout.LightListener listener = layout.lightListener;
         if (listener != null) {
            // A mutable ARGB_8888 copy is saved, and the listener must be a LightListener for the
            // cast to succeed.
            Bitmap changeBitmap = layout.inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap bitmap = changeBitmap;
            ((LightListener) listener).fragment.saveEditedBitmap(bitmap);
         }

      } else {
         // The dialog is created once and reused on later clicks.
         if (layout.lightTool == null) {
            layout.lightTool = new LoadingDialog(layout.getContext());
         }

         layout.lightTool.show();
         (new Thread(new ContentCropTask(layout))).start();
      }
   }
}
