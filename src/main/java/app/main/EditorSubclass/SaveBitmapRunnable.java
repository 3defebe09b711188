package app.main.EditorSubclass;

import android.graphics.Bitmap;

import app.assetcache.BitmapFitUtils;
import com.dravorio.app.library.ui.edit.EditFragment;

/**
 * Writes the bitmap to path, as PNG when the path ends in ".png" (the image type the fragment chose
 * for the name) and as JPEG otherwise.
 */
public final class SaveBitmapRunnable implements Runnable {
    public final EditFragment fragment;
    public final Bitmap bitmap;
    public final String path;

    public SaveBitmapRunnable(EditFragment editFragment, final Bitmap bitmap, final String path) {
        this.fragment = editFragment;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void run() {
        EditFragment editFragment = fragment;
        BitmapFitUtils.saveBitmap(bitmap, path, null);
    }
}
