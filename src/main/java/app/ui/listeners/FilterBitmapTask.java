/*
 * Hands a finished filtered bitmap to the filter layout's callback through onConfirm, then closes
 * pendingLoad if it is showing. The callback runs while the dialog is still up.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterBitmapTask implements Runnable {
    public final FilterLayout owner;
    public final Bitmap resultBitmap;

    public FilterBitmapTask(FilterLayout owner, Bitmap resultBitmap) {
        this.owner = owner;
        this.resultBitmap = resultBitmap;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onConfirm(resultBitmap);
        }

        if (owner.pendingLoad != null && owner.pendingLoad.isShowing()) {
            owner.pendingLoad.dismiss();
        }
    }
}
