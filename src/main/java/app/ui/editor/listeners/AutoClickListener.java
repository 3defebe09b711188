package app.ui.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.listeners.DrawingViewRefreshTask;
import app.ui.listeners.LoadingDialog;
import com.example.imagematting.ImageMatting;
import com.rennelia.imagelibrary.view.DrawingView;
import com.rennelia.imagelibrary.view.MattingLayout;

/**
 * The cut-out panel's "auto" button: runs the native matting over the drawing view's source on a
 * worker thread, keeps the source only where the mask is set, and makes that the new base step.
 */
public final class AutoClickListener implements View.OnClickListener {
    public final MattingLayout layout;

    public AutoClickListener(MattingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        final DrawingView drawingView = layout.drawingView;
        if (drawingView == null) {
            return;
        }
        if (layout.loadingDialog == null) {
            layout.loadingDialog = new LoadingDialog(layout.getContext());
        }
        layout.loadingDialog.show();
        final Bitmap source = drawingView.sourceBitmap;
        new Thread(() -> {
            Bitmap result = cutOut(layout, source);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result != null) {
                    drawingView.sourceBitmap = result;
                }
                // the refresh copies the source with the brush paint: a fresh brush, as after a
                // stroke, since the eraser's CLEAR mode would blank it (a touch sets the mode again)
                drawingView.initBrushPaint();
                new DrawingViewRefreshTask(drawingView).run();
            });
        }).start();
    }

    /**
     * The source with every pixel outside the matting mask cleared; null when matting fails.
     */
    public static Bitmap cutOut(MattingLayout layout, Bitmap source) {
        Bitmap mask = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ALPHA_8);
        if (ImageMatting.runMatting(layout.getContext(), source, mask) != 0) {
            mask.recycle();
            return null;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(source, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        mask.recycle();
        return result;
    }
}
