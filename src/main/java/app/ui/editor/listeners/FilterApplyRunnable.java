package app.ui.editor.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.rennelia.imagelibrary.view.FilterLayout;

import app.ui.editor.filter.FilterLevelHelper;

public final class FilterApplyRunnable implements Runnable {
    public final FilterLayout layout;
    public final Context context;

    public FilterApplyRunnable(FilterLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void run() {
        FilterLayout layout = this.layout;
        Context context = this.context;
        if (layout.selectedItem != null) {
            pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.$$Op2oo_2 metadata = new pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.$$Op2oo_2(context);
            metadata.op(layout.sourceBitmap);

            pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.$2pP$ filter = layout.createFilter(layout.selectedItem.filterType);
            metadata.ppP$$$Oo2 = filter;
            pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.ppP$$$Oo2_2 ops = metadata.$$Op2oo;
            ops.$2pOpopP(new pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.$2pOpopP_2(ops, filter));

            metadata.$$Op2oo();
            FilterLevelHelper.ProgressBinder progressBinder = new FilterLevelHelper.ProgressBinder(filter);
            if (progressBinder.isEnabled()) {
                progressBinder.apply(layout.seekBar.getProgress());
            }
            metadata.$$Op2oo();
            Bitmap resultBitmap = metadata.op$2O2P();
            new Handler(Looper.getMainLooper())
                    .post(new FilterBitmapTask(layout, resultBitmap));
        }
    }
}
