package app.ui.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.assetcache.RectUtil;
import app.util3.AppUtilKt;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

/**
 * Renders the layout content and the sticker image into one bitmap at input size, then posts the
 * result to the main looper.
 */
public final class BitmapSnapshotTask implements Runnable {
    public final app.ui.edit.listeners.MattingClickListener listener;

@Override
public final void run() {
    // Lấy đối tượng MattingBackgroundLayout từ listener
    MattingBackgroundLayout layout = this.listener.layout;

    // Tạo Bitmap với kích thước và độ trong suốt của layout
    Bitmap transparentBitmap = Bitmap.createBitmap(layout.mInputWidth, layout.mInputHeight, Bitmap.Config.ARGB_8888);

    // Khởi tạo Canvas từ Bitmap trong suốt
    Canvas canvas = new Canvas(transparentBitmap);

    // Sao chép nội dung của ContentLayout vào transparentBitmap
    layout.mBinding.fillImage.drawContent(canvas);

    // Lấy frame của các đối tượng
    RectF frame = layout.stickerView.getContentRect();
    RectF fitFrame = RectUtil.getCropRect((float) layout.mBinding.fillImage.getWidth(),
            (float) layout.mBinding.fillImage.getHeight(), transparentBitmap, ImageView.ScaleType.CENTER_CROP);

    // Tính tỉ lệ và góc xoay
    float scaleFactor = frame.width() / (float) layout.mInputBitmap.getWidth();
    // bz turns view units into bitmap pixels, taking the larger ratio to match the CENTER_CROP
    // fit. For example, a 2000x1000 bitmap fitted to 1000x500 gives bz = 2.
    float bz = Math.max((float) transparentBitmap.getWidth() / fitFrame.width(),
            (float) transparentBitmap.getHeight() / fitFrame.height());
    float rotateAngle = layout.stickerView.getRotateAngle();
    // Scale bitmap 1 lần
    Bitmap inputMutable = layout.mInputBitmap.copy(Bitmap.Config.ARGB_8888, true);
    // Scaling happens once, to frame width over input width times bz, so the sticker image is
    // sized in bitmap pixels before rotating.
    Bitmap scaledInput = AppUtilKt.scaleBitmap(inputMutable, scaleFactor * bz, true);
    RectF rotatedSourceFrame = RectUtil.scaleRect(frame, bz);
    // The image is rotated after scaling so rotatedDst, built from the scaled frame, matches the
    // rotated bitmap.
    Bitmap rotatedBitmap = AppUtilKt.rotateBitmap(scaledInput, rotateAngle, true);

    RectF rotatedDst = RectUtil.rotateRect(rotatedSourceFrame, rotateAngle);

    Bitmap result = AppUtilKt.overlayBitmap(transparentBitmap, rotatedBitmap,
            RectUtil.toRect(rotatedDst), 0);

    // Both sources are recycled only after overlayBitmap has used them.
    if (!transparentBitmap.isRecycled()) transparentBitmap.recycle();
    if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) rotatedBitmap.recycle();

    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new app.ui.listeners.MattingBackgroundTask(layout, result));
}

    public BitmapSnapshotTask(app.ui.edit.listeners.MattingClickListener listener) {
        this.listener = listener;
    }
}
