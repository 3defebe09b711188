/*
 * Click handler for one entry of the crop-ratio list. When the selection changes, it marks the
 * entry as selected and refreshes the list. It then matches the entry's name against localized
 * ratio labels and applies the matching aspect ratio to the crop view. Tapping the entry that is
 * already selected does nothing.
 */
package app.ui.edit.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.background.editor.model.BackgroundKey;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CropLayout;

public final class CropRatioClickListener implements android.view.View.OnClickListener {
   public final CropLayout.RatioAdapter adapter;
   public final int position;
   public final BackgroundKey item;

   public CropRatioClickListener(CropLayout.RatioAdapter adapter, int position, BackgroundKey item) {
      this.adapter = adapter;
      this.position = position;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      CropLayout.RatioAdapter adapter = this.adapter;
      int position = this.position;
      BackgroundKey item = this.item;

      // Names are compared with resource strings, so an item's name must be the same localized
      // text as its label. A name that matches no label only moves the highlight.
      if (adapter.selectedPosition != position) {
         adapter.selectedPosition = position;
         adapter.notifyDataSetChanged();
         CropLayout cropLayout = adapter.cropLayout;
         String name = item.name;
         int defaultIndex = CropLayout.DEFAULT_INDEX;
         if (cropLayout.getResources().getString(R.string.edit_crop_free).equals(name)) {
            // Free mode turns off the fixed ratio instead of setting one.
            cropLayout.binding.cropView.setFixedAspectRatio(false);
         } else if (cropLayout.getResources().getString(R.string.edit_crop_1_1).equals(name)) {
            // Each fixed entry passes width then height; for example, 16:9 gives a crop box 16
            // units wide for every 9 units high.
            cropLayout.binding.cropView.setAspectRatio(1, 1);
         } else if (cropLayout.getResources().getString(R.string.edit_crop_16_9).equals(name)) {
            cropLayout.binding.cropView.setAspectRatio(16, 9);
         } else if (cropLayout.getResources().getString(R.string.edit_crop_9_16).equals(name)) {
            cropLayout.binding.cropView.setAspectRatio(9, 16);
         } else if (cropLayout.getResources().getString(R.string.edit_crop_2_3).equals(name)) {
            cropLayout.binding.cropView.setAspectRatio(2, 3);
         } else if (cropLayout.getResources().getString(R.string.edit_crop_3_2).equals(name)) {
            cropLayout.binding.cropView.setAspectRatio(3, 2);
         } else if (cropLayout.getResources().getString(R.string.edit_crop_3_4).equals(name)) {
            cropLayout.binding.cropView.setAspectRatio(3, 4);
         } else if (cropLayout.getResources().getString(R.string.edit_crop_4_3).equals(name)) {
            cropLayout.binding.cropView.setAspectRatio(4, 3);
         } else if (cropLayout.getResources().getString(R.string.edit_crop_origin).equals(name)) {
            // The original-ratio entry uses the loaded bitmap's own size, so a 4000x3000 bitmap
            // gives 4:3. With no bitmap loaded, the crop view keeps its previous ratio.
            Bitmap originBitmap = cropLayout.bitmap;
            if (originBitmap != null) {
               cropLayout.binding.cropView.setAspectRatio(originBitmap.getWidth(), cropLayout.bitmap.getHeight());
            }
         } else if (cropLayout.getResources().getString(R.string.edit_crop_launcher).equals(name)) {
            // The launcher entry uses 3:6, which is a box twice as tall as it is wide.
            cropLayout.binding.cropView.setAspectRatio(3, 6);
         }
      }
   }
}
