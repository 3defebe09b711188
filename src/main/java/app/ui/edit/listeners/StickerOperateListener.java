/*
 * Passes a sticker's delete and select events on to the group layout that owns it. Delete is
 * forwarded unchanged. Select updates the group's selected sticker and its selectedViews list, can
 * raise the sticker above the others, and hides the fragment's sticker toolbar when nothing stays
 * selected. Edit and flip events are ignored.
 */
package app.ui.edit.listeners;

import android.util.Log;

import app.main.editor.puzzle.ui.handlers.ImageGroupListener;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

import java.util.Iterator;

public class StickerOperateListener implements StickerView.StickerListener {
   public final StickerImageGroupLayout layout;

   public StickerOperateListener(StickerImageGroupLayout layout) {
      this.layout = layout;
   }

   @Override
   public void onDelete(StickerView sticker) {
      if (this.layout.operateListener != null) {
         this.layout.operateListener.onDelete(sticker);
      }

   }

   @Override
   public void onEdit(StickerView sticker) {
   }

   @Override
   public void onFlip(StickerView sticker) {
   }

   @Override
   public void onSelected(StickerView sticker, boolean selected) {
      // The group's selected sticker is set on both select and deselect events.
      this.layout.selectSticker(sticker);
      if (selected) {
         if (this.layout.operateListener != null) {
            this.layout.operateListener.onSelected(sticker, selected);
         }

         // The contains check keeps duplicates out of selectedViews.
         if (!this.layout.selectedViews.contains(sticker)) {
            this.layout.selectedViews.add(sticker);
         }

         // bring the selected sticker to the top
         if (this.layout.autoTop && this.layout.selectedViews.contains(sticker)) {
            // Removing and re-adding moves the sticker to the end of allStickerViews. The loop
            // then gives only that sticker the next topElevation, so 7 becomes 8 and it draws
            // above the rest.
            this.layout.allStickerViews.remove(sticker);
            this.layout.allStickerViews.add(sticker);
            Iterator<StickerView> iterator = this.layout.allStickerViews.iterator();

            while(iterator.hasNext()) {
               StickerView current = iterator.next();
               if (current.equals(sticker)) {
                  current.setElevation(this.layout.topElevation += 1.0F);
               }
            }
         }
      } else if (this.layout.selectedViews.contains(sticker)) {
         // Deselecting removes only this sticker; other stickers stay selected.
         this.layout.selectedViews.remove(sticker);
      }

      // The toolbar is hidden only when stickers exist, this sticker is the one firstStickerViewOf
      // returns, and selectedViews is empty.
      if (this.layout.allStickerViews.size() > 0 && sticker.equals(StickerImageGroupLayout.firstStickerViewOf(this.layout)) && this.layout.selectedViews.size() == 0) {
         Log.d(StickerImageGroupLayout.TAG, "mSelectedSticker = 0");
         // The none-selected listener must be an ImageGroupListener; the toolbar of its fragment
         // is set to 8, which is View.GONE.
         StickerImageGroupLayout.NoneSelectedListener noneSelectedListener = this.layout.noneSelectedListener;
         if (noneSelectedListener != null) {
            ((ImageGroupListener) noneSelectedListener).fragment.binding.stickerToolbar.setVisibility(8);
         }
      }

   }
}
