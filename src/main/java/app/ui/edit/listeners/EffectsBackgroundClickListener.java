/*
 * Click handler that posts an EditCallbackTask for the effects-background layout to the main
 * thread's queue, so the task runs on a later turn of the main loop, not inside this click.
 */
package app.ui.edit.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;
import app.ui.editor.listeners.EditCallbackTask;

public final class EffectsBackgroundClickListener implements android.view.View.OnClickListener {
   public final EffectsBackgroundLayout layout;

   public EffectsBackgroundClickListener(EffectsBackgroundLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      EffectsBackgroundLayout layout = this.layout;
      // A new Handler bound to the main looper is created on each click.
      new Handler(Looper.getMainLooper()).post(new EditCallbackTask(layout));
   }
}
