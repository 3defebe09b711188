/*
 * Renders one filtered thumbnail per filter item and reports each one to the UI through
 * resultHandler. It copies the layout's source bitmap and loads it into a single GPUImage. For
 * each item it applies the filter from createFilter(item.type), writes the result to a file in a
 * cache subfolder, stores the path in item.filePath and posts a FilterItemUpdateTask with the
 * item's index. A failed write is logged and that file deleted; any other exception ends the whole
 * pass.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import app.imageeditor.core.files.FileUtils;
import app.background.editor.model.BackgroundItem;
import app.ui.editor.listeners.FilterItemUpdateTask;
import jp.co.cyberagent.android.gpuimage.GPUImage;

import com.rennelia.imagelibrary.view.FilterLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class FilterSaveTask implements Runnable {
    public final FilterLayout owner;
    public final Context appContext;
    public final Handler resultHandler;

    public FilterSaveTask(FilterLayout layout,
                           Context context,
                           Handler handler) {
        this.owner          = layout;
        this.appContext   = context;
        this.resultHandler = handler;
    }

    @Override
    public void run() {
        try {
            Bitmap sourceBitmap =
                owner.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            String filterCachePath =
                owner.getContext().getCacheDir().getAbsolutePath()
                    + File.separator + "test";
            FileUtils.ensureDirectory(filterCachePath);
            // Both helpers are called on the same path, but only the File returned by
            // FilterLayout.ensureDirectory is used as the thumbnail folder.
            File thumbDir = FilterLayout.ensureDirectory(filterCachePath);

            GPUImage gpuImage =
                new GPUImage(appContext);
            gpuImage.setImage(sourceBitmap);

            // The loop stops as soon as the thumbnail folder is null or no longer exists.
            for (int index = 0; index < owner.filterItems.size()
                    && thumbDir != null && thumbDir.exists(); index++) {
                BackgroundItem item = owner.filterItems.get(index);
                gpuImage.setFilter(owner.createFilter(item.type));
                Bitmap filteredBitmap = gpuImage.getBitmapWithFilterApplied();

                // The thumbnail is written as WEBP at quality 60 into the cache folder.
                File thumbFile = new File(thumbDir, System.currentTimeMillis() + "_" + index + ".webp");
                boolean written;
                try (OutputStream out = new FileOutputStream(thumbFile)) {
                    written = filteredBitmap.compress(Bitmap.CompressFormat.WEBP, 60, out);
                } catch (Exception e) {
                    Log.e("FilterSaveTask", "Failed to write thumbnail " + thumbFile.getPath(), e);
                    written = false;
                }
                if (!written) {
                    Log.e("FilterSaveTask", "Thumbnail not written: " + thumbFile.getPath());
                    thumbFile.delete();
                    filteredBitmap.recycle();
                    // An item whose write fails keeps its earlier filePath and gets no update
                    // posted.
                    continue;
                }
                // filePath is set before posting, so the posted task sees the new path for this
                // index. The task gets only the index, which lets the filtered bitmap be recycled
                // right after.
                item.filePath = thumbFile.getPath();
                // UI 更新は Handler 経由
                resultHandler.post(new FilterItemUpdateTask(owner, index));
                filteredBitmap.recycle();
            }
            sourceBitmap.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
