/*
 * Resizes both sticker layers to the image's displayed rectangle and centres them in their parent,
 * so stickers sit over the visible image.
 */
package app.main.edit.listener;

import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.dravorio.app.library.ui.edit.EditFragment;

import app.assetcache.BitmapFitUtils;

public final class CenterLayoutTask implements Runnable {

    public final EditFragment editFragment;

    public CenterLayoutTask(EditFragment editFragment) {
        this.editFragment = editFragment;
    }

    @Override
    public final void run() {
        EditFragment fragment = editFragment;
        RectF rectF = BitmapFitUtils.getImageRect(fragment.binding.imageView);
        // Float sizes are truncated, for example 719.8 becomes 719; one params instance is given
        // to both layers so their sizes match.
        int width = (int) rectF.width();
        int height = (int) rectF.height();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        fragment.binding.stickerGroupLayout.setLayoutParams(params);
        fragment.binding.stickerImageGroupLayout.setLayoutParams(params);
    }
}
