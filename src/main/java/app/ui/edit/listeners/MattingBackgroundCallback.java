/*
 * Registers against the matting background layout as its background-change listener, holding that
 * layout; it declares no methods of its own.
 */
package app.ui.edit.listeners;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

public final class MattingBackgroundCallback implements MattingBackgroundLayout.OnBackgroundChangeListener {
   public final MattingBackgroundLayout layout;

   public MattingBackgroundCallback(MattingBackgroundLayout layout) {
      this.layout = layout;
   }


}
