/*
 * Reacts to a tap on one brush-style item in the doodle panel by storing its mode on the
 * DoodleViewLayout, refreshing the selection and pen, and then configuring the brush. Outside
 * mosaic mode, modes 0, 1 and 2 show the color picker and pick a stroke style, while any other
 * mode hides the picker and paints with the item's texture files. In mosaic mode, mode 0 switches
 * the engine to the mosaic pen and any other mode paints with the tapped item's drawable.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.background.editor.model.DoodleItem;
import cn.hzw.doodle.DoodlePath;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.core.IDoodle;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

import java.util.List;
import java.util.Objects;

// Click listener for doodle mode items
public final class DoodleModeClickListener implements View.OnClickListener {
    public final DoodleItem doodleItem;
    public final int mode;
    public final DoodleViewLayout.MirrorAdapter adapter;
    public final DoodleViewLayout.MirrorItemHolder mirrorItemHolder;

    public DoodleModeClickListener(DoodleViewLayout.MirrorAdapter adapter, DoodleItem doodleItem, int mode, DoodleViewLayout.MirrorItemHolder mirrorItemHolder) {
        this.adapter = adapter;
        this.doodleItem = doodleItem;
        this.mode = mode;
        this.mirrorItemHolder = mirrorItemHolder;
    }

    @Override
    public final void onClick(View v) {
        DoodleViewLayout.MirrorAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);
        // Tapping an item that is already selected does nothing, so repeated taps do not re-apply
        // the brush.
        if (!this.doodleItem.selected) {
            // Set the paint mode
            DoodleViewLayout layout = adapter.layout;
            layout.paintMode = this.mode;
            
            // Update UI selection
            DoodleViewLayout.selectPaintItem(layout, this.mode);
            adapter.layout.updatePenMode();
            
            // Handle different modes
            DoodleViewLayout doodleLayout = adapter.layout;
            if (!doodleLayout.mosaicMode) {
                // Example: mode 1 outside mosaic mode shows the picker, applies the dotted line
                // and sets the hand-write shape; mode 4 hides the picker and loads textures
                // instead.
                if (this.mode != 0 && this.mode != 1 && this.mode != 2) {
                    // Hide color picker for texture modes
                    doodleLayout.colorPicker.setVisibility(View.GONE);
                    
                    // Set to handwriting mode
                    DoodleViewLayout.applyShape(adapter.layout, DoodleShape.HAND_WRITE);
                    
                    // Apply texture bitmaps if available
                    List<String> texturePaths = this.doodleItem.paths;
                    // With a null or empty path list, only the picker is hidden and the shape is
                    // changed; no texture is applied.
                    if (texturePaths != null && !texturePaths.isEmpty()) {
                        // One bitmap is decoded per path, in list order and on the calling thread;
                        // BitmapFactory.decodeFile returns null for a file it cannot decode, and
                        // that null slot is still passed on.
                        Bitmap[] bitmaps = new Bitmap[texturePaths.size()];
                        for (int i = 0; i < texturePaths.size(); i++) {
                            bitmaps[i] = BitmapFactory.decodeFile(texturePaths.get(i));
                        }
                        DoodleViewLayout.applyColorBitmapPath(adapter.layout, bitmaps);
                    }
                } else {
                    // Show color picker for brush options
                    doodleLayout.colorPicker.setVisibility(View.VISIBLE);
                    
                    if (this.mode == 1) {
                        // Dotted line mode
                        DoodleViewLayout.applyCurrentDottedLine(adapter.layout);
                    } else if (this.mode == 2) {
                        // Shadow mode
                        DoodleViewLayout.applyCurrentShadowLayer(adapter.layout);
                    } else {
                        // Normal brush mode
                        DoodleViewLayout.applyCurrentColor(adapter.layout);
                    }
                    
                    // Set to handwriting mode
                    DoodleViewLayout.applyShape(adapter.layout, DoodleShape.HAND_WRITE);
                }
            } else if (this.mode == 0) {
                // Setup mosaic pen
                IDoodle engine = doodleLayout.doodleEngine;
                // Pen and shape change only when an engine exists, while the mosaic color below is
                // applied in either case.
                if (engine != null) {
                    engine.setPen(DoodlePen.MOSAIC);
                    doodleLayout.doodleEngine.setShape(DoodleShape.HAND_WRITE);
                }
                
                // Apply mosaic effect
                DoodleViewLayout mosaicLayout = adapter.layout;
                DoodleViewLayout.applyColorBitmap(mosaicLayout, DoodlePath.getMosaicColor(mosaicLayout.doodleEngine, 100));
            } else {
                // Apply the drawable of the clicked item
                DoodleViewLayout.applyColorDrawable(doodleLayout, this.mirrorItemHolder.image.getDrawable());
            }
        }
    }
}
