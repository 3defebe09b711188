/*
 * Click handler for the matting background panel. It shows the layout's loading dialog, creating
 * it on first use, then starts a BitmapSnapshotTask on a new thread, passing this listener.
 */
package app.ui.edit.listeners;

import android.view.View;
import app.ui.editor.listeners.BitmapSnapshotTask;
import app.ui.listeners.LoadingDialog;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

public class MattingClickListener implements android.view.View.OnClickListener {
   public final MattingBackgroundLayout layout;

   public MattingClickListener(MattingBackgroundLayout layout) {
      this.layout = layout;
   }

   @Override
   public void onClick(View v) {
      MattingBackgroundLayout mattingBackgroundLayout = this.layout;
      if (mattingBackgroundLayout.loadingDialog == null) {
         mattingBackgroundLayout.loadingDialog = new LoadingDialog(mattingBackgroundLayout.getContext());
      }

      // The dialog is shown before the thread starts, so it is already visible while the snapshot
      // work runs.
      mattingBackgroundLayout.loadingDialog.show();
      (new Thread(new BitmapSnapshotTask(this))).start();
   }
}
