package app.main.EditorSubclass;

import android.graphics.Bitmap;

import app.ui.utils.BitmapSaver;
import com.dravorio.app.library.ui.edit.EditFragment;
import imagekit.common.util.bitmap.BitmapUtils;

/**
 * Writes the bitmap to path, taking the compression format from the fragment's image MIME type
 * when run() executes, not when the task is built.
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
        BitmapSaver.saveBitmap(bitmap, path, BitmapUtils.getCompressFormat(editFragment.imageInfo.mimeType));
    }
}
