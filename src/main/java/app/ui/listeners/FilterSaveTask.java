package app.ui.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import app.imageeditor.core.files.FileUtils;
import app.background.editor.model.BackgroundItem;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.$$Op2oo_2;

import com.rennelia.imagelibrary.view.FilterLayout;

import java.io.File;

/**
 * Background job that renders each filter item over a copy of the source bitmap, saves it and
 * posts a per-item UI update through the handler.
 */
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
            // This works on a mutable ARGB_8888 copy so the layout's source bitmap is untouched.
            // The copy is recycled after the loop.
            Bitmap sourceBitmap =
                owner.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            String filterCachePath =
                owner.getContext().getCacheDir().getAbsolutePath()
                    + File.separator + "test";
            FileUtils.ensureDirectory(filterCachePath);
            File outputFile = FilterLayout.getOutputFile(filterCachePath);

            $$Op2oo_2 gpuImage =
                new $$Op2oo_2(appContext);
            gpuImage.op(sourceBitmap);

            // The loop stops as soon as the output file is null or no longer exists.
            for (int index = 0; index < owner.filterItems.size()
                    && outputFile != null && outputFile.exists(); index++) {
                BackgroundItem item = owner.filterItems.get(index);
                pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.$2pP$
                    filter = gpuImage.ppP$$$Oo2 = owner.createFilter(item.filter);
                pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.ppP$$$Oo2_2
                    renderer = gpuImage.$$Op2oo;
                renderer.$2pOpopP(
                    new pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.$2pOpopP_2(renderer, filter));
                gpuImage.$$Op2oo();
                Bitmap filteredBitmap = gpuImage.op$2O2P();

                $p.op$2O2P.op$2O2P.op$2O2P compressor =
                    new $p.op$2O2P.op$2O2P.op$2O2P(
                        owner.getContext(), null, filteredBitmap, null, null);
                compressor.$$Op2oo = 60;
                compressor.$$ppo = true;
                compressor.op_3 = outputFile.getPath();
                compressor.op$2O2P = Bitmap.CompressFormat.WEBP;
                $p.op$2O2P.op$2O2P.$$ppo.op$2O2P.op$2O2P compressResult =
                    new $p.op$2O2P.op$2O2P.$$ppo.op$2O2P.op$2O2P();
                compressor.op$2O2P(compressResult);
                // item.filePath is set before the update is posted.
                item.filePath = compressResult.$$Op2oo().getPath();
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
