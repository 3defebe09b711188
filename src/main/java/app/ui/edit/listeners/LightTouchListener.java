/*
 * Touch listener that passes every touch on its view to the light tool view's own onTouch and
 * returns that result, so the tool view decides whether the event is consumed.
 */
package app.ui.edit.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.LightLayout;

public final class LightTouchListener implements android.view.View.OnTouchListener {
   public final LightLayout layout;

   public LightTouchListener(LightLayout layout) {
      this.layout = layout;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return this.layout.binding.lightToolView.onTouch(view, event);
   }
}
