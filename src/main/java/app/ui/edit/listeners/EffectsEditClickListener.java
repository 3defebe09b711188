/*
 * Click handler for one entry of the effects list. It looks up the tapped entry in the outer
 * layout's items and compares the entry's name with localized titles. Depending on the match, it
 * either opens a light-editing panel on the edit fragment or asks the fragment to show the
 * effects-background panel. Nothing happens when the layout has no effects listener or the name
 * matches neither title.
 */
package app.ui.edit.listeners;

import android.view.View;

import app.main.editorsubclass.windowfocushandler.EffectsListener;
import app.main.edit.listener.LightListener;
import app.background.editor.model.BackgroundKey;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.EffectsEditLayout;
import com.rennelia.imagelibrary.view.LightLayout;

public final class EffectsEditClickListener implements android.view.View.OnClickListener {
   public final EffectsEditLayout.EffectsAdapter adapter;
   public final int position;

   public EffectsEditClickListener(EffectsEditLayout.EffectsAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // The position is read at click time, so it must still be a valid index into items.
      BackgroundKey item = this.adapter.outer.items.get(this.position);
      EffectsEditLayout layout = this.adapter.outer;
      if (layout.effectsListener != null) {
         if (layout.hostView.getResources().getString(R.string.light_title).equals(item.name)) {
            // The effects listener must be an EffectsListener; its fragment holds the bitmap and
            // hosts the panels.
            EditFragment editFragment = ((EffectsListener) this.adapter.outer.effectsListener).fragment;
            // Without an input bitmap, the light panel is not opened.
            if (editFragment.inputBitmap != null) {
               LightLayout lightLayout = new LightLayout(editFragment.activity);
               lightLayout.setInputBitmap(editFragment.inputBitmap);
               // The light panel gets the fragment's bitmap and a listener that points back to the
               // same fragment, so its result is saved there.
               lightLayout.setLightListener(new LightListener(editFragment));
               editFragment.showPanel(lightLayout);
            }
         } else if (this.adapter.outer.hostView.getResources().getString(R.string.add_effects_background_title).equals(item.name)) {
            EditFragment editFragment2 = ((EffectsListener) this.adapter.outer.effectsListener).fragment;
            String str = EditFragment.TAG;
            editFragment2.showEffectsBackground();
         }
      }
   }
}
