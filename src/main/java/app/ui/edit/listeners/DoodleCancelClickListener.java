/*
 * Cancel handler for the doodle panel: it passes the click to the layout's save callback as a
 * cancel, and does nothing when no callback is registered.
 */
package app.ui.edit.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public final class DoodleCancelClickListener implements android.view.View.OnClickListener {
   public final DoodleViewLayout layout;

   public DoodleCancelClickListener(DoodleViewLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      DoodleViewLayout layout = this.layout;

      DoodleViewLayout.DoodleSaveCallback callback = layout.callback;
      if (callback != null) {
         callback.onCancel();
      }
   }
}
