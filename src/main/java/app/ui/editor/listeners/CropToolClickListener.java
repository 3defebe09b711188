/*
 * Applies the crop-tool action chosen in the edit list. The clicked item's title is compared with
 * string resources in a fixed order, and the first match wins. Crop opens the crop view on the
 * current bitmap, while rotate and flip replace the layout's input bitmap and show it in the image
 * view.
 */
package app.ui.editor.listeners;

import android.view.View;

import app.background.editor.model.BackgroundKey;
import app.util3.AppUtilKt;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CropEditLayout;

public final class CropToolClickListener implements View.OnClickListener {
    public final CropEditLayout.EditAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        CropEditLayout.EditAdapter p = this.adapter;
        int i = this.position;
        final CropEditLayout.EditAdapter owner = p;
        // The position must be a valid index into the owner's items; otherwise get throws
        // IndexOutOfBoundsException.
        BackgroundKey item = owner.owner.items.get(i);
        if (owner.owner.getResources().getString(R.string.edit_crop).equals(item.title)) {
            owner.owner.binding.cropView.setBitmap(owner.owner.inputBitmap);
            owner.owner.binding.cropView.setVisibility(View.VISIBLE);
        } else if (owner.owner.getResources().getString(R.string.edit_rotate_minus90).equals(item.title)) {
            // Each rotate or flip works on the previous result, so the steps add up: rotating 90
            // and then -90 brings back the starting orientation.
            owner.owner.inputBitmap = AppUtilKt.rotateBitmap(owner.owner.inputBitmap, -90.0F, true);
            owner.owner.binding.imageView.setImageBitmap(owner.owner.inputBitmap);
        } else if (owner.owner.getResources().getString(R.string.edit_rotate_90).equals(item.title)) {
            owner.owner.inputBitmap = AppUtilKt.rotateBitmap(owner.owner.inputBitmap, 90.0F, true);
            owner.owner.binding.imageView.setImageBitmap(owner.owner.inputBitmap);
        } else if (owner.owner.getResources().getString(R.string.edit_horizontal).equals(item.title)) {
            owner.owner.inputBitmap = AppUtilKt.flipBitmap(owner.owner.inputBitmap, true, false, true);
            owner.owner.binding.imageView.setImageBitmap(owner.owner.inputBitmap);
        } else {
            // A title that matches none of the five strings leaves the bitmap and the views
            // unchanged.
            if (owner.owner.getResources().getString(R.string.edit_vertical).equals(item.title)) {
                owner.owner.inputBitmap = AppUtilKt.flipBitmap(owner.owner.inputBitmap, false, true, true);
                owner.owner.binding.imageView.setImageBitmap(owner.owner.inputBitmap);
            }

        }
    }

    public CropToolClickListener(CropEditLayout.EditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
