/*
 * Runnable that pads the layout's input bitmap out to the aspect ratio of the selected background.
 * It fills the enlarged canvas with the fill view's content, draws the image centred on top and
 * posts the result to the main thread as an AddBackgroundTask.
 */
package app.ui.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class AspectCropRunnable implements Runnable {
    public final AddBackgroundLayout layout;

    public AspectCropRunnable(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        AddBackgroundLayout layout = this.layout;
        String dimension = layout.selectedBackground.ratio;
        if (layout.getResources().getString(R.string.edit_crop_launcher).equals(dimension)) {
            dimension = "3:6";
        }
        // The ratio must be width:height with two numbers; otherwise the index or parseFloat
        // throws.
        String[] ratios = dimension.split(":");
        float widthRatio = Float.parseFloat(ratios[0]);
        float heightRatio = Float.parseFloat(ratios[1]);
        float imageAspectRatio = (float) layout.inputBitmap.getWidth() / layout.inputBitmap.getHeight();
        float targetAspectRatio = widthRatio / heightRatio;

        int[] size;

        // The canvas only grows. A 500x1000 image with ratio 1:1 is narrower, so the height stays
        // 1000 and the width becomes 1000/1*1 = 1000. A 1000x500 image takes the next branch and
        // also gets 1000x1000, and an exact match keeps the input size.
        if (imageAspectRatio < targetAspectRatio) {
            float height = layout.inputBitmap.getHeight();
            size = new int[]{(int) (height / heightRatio * widthRatio), (int) height};
        } else if ((float) layout.inputBitmap.getWidth() / layout.inputBitmap.getHeight() > targetAspectRatio) {
            float width = layout.inputBitmap.getWidth();
            size = new int[]{(int) width, (int) (width / widthRatio * heightRatio)};
        } else {
            size = new int[]{layout.inputBitmap.getWidth(), layout.inputBitmap.getHeight()};
        }

        Bitmap scaledBitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        Canvas previewCanvas = new Canvas(scaledBitmap);
        layout.binding.fillImageView.drawContent(previewCanvas);

        // The image goes over the background, centred: the canvas matches it in one dimension and
        // leaves equal bands in the other.
        previewCanvas.drawBitmap(layout.inputBitmap, (size[0] - layout.inputBitmap.getWidth()) / 2f,
                (size[1] - layout.inputBitmap.getHeight()) / 2f, null);
        Bitmap resultBitmap = scaledBitmap;
        new Handler(Looper.getMainLooper()).post(new AddBackgroundTask(layout, resultBitmap));
    }
}
