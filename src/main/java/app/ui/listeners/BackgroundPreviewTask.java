/*
 * Sizes and fills the background editor's preview. It turns the selected ratio into a box that
 * holds the input bitmap at that ratio and scales the box to fit contentLayout. It then paints the
 * fill view according to selectType and sizes the image view to a fit rect scaled into the box. It
 * reads the owner's bitmap, selectedBackground and view sizes, and changes only the two views'
 * layout params and content, so it must run on the thread that owns those views.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import app.assetcache.RectUtil;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class BackgroundPreviewTask implements Runnable {
    public final AddBackgroundLayout owner;

    public BackgroundPreviewTask(AddBackgroundLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Without an input bitmap nothing is resized or drawn.
        if (owner.inputBitmap != null) {
            String ratio = owner.selectedBackground.ratio;
            String editCropRatio = owner.getResources()
                    .getString(R.string.edit_crop_launcher);
            // When the ratio equals the edit_crop_launcher string resource, a fixed 3:6 ratio is
            // used instead.
            if (editCropRatio.equals(ratio)) {
                ratio = "3:6";
            }

            // The ratio must have the form "W:H" with numeric parts, or split and parseFloat
            // throw.
            String[] parts = ratio.split(":");
            float ratioW = Float.parseFloat(parts[0]);
            float ratioH = Float.parseFloat(parts[1]);
            float sourceRatio = (float) owner.inputBitmap.getWidth()
                    / owner.inputBitmap.getHeight();
            float stringRatio = ratioW / ratioH;

            int[] previewSize;
            // Keeps the side that already meets the ratio and extends the other. Example: 500 by
            // 1000 at 3:4 (0.5 < 0.75) gives 750 by 1000, and 1000 by 500 at 1:1 gives 1000 by
            // 1000. An exact match keeps the bitmap's own size.
            if (sourceRatio < stringRatio) {
                float height = owner.inputBitmap.getHeight();
                previewSize = new int[]{(int) (height / ratioH * ratioW), (int) height};
            } else if ((float) owner.inputBitmap.getWidth() / owner.inputBitmap.getHeight() > stringRatio) {
                float width = owner.inputBitmap.getWidth();
                previewSize = new int[]{(int) width, (int) (width / ratioW * ratioH)};
            } else {
                previewSize = new int[]{
                        owner.inputBitmap.getWidth(), owner.inputBitmap.getHeight()};
            }

            // Fits the box inside contentLayout along its tighter side. Example: a 1000 by 1000
            // box in a 500 by 800 layout gives scale 0.5 and 500 by 500. Before contentLayout is
            // laid out its size is 0, so the box collapses to 0.
            float scale = Math.min(
                    (float) owner.binding.contentLayout.getWidth() / previewSize[0],
                    (float) owner.binding.contentLayout.getHeight() / previewSize[1]);
            // The compound assignment casts back to int, which drops any fraction.
            previewSize[0] *= scale;
            previewSize[1] *= scale;

            // Any other selectType leaves the fill view as it was, and so does a fullImage path
            // that fails to decode.
            String backgroundMode = owner.selectedBackground.selectType;
            if ("blur".equals(backgroundMode)) {
                owner.binding.fillImageView.setBlurBackground(owner.inputBitmap);
            } else if ("onlycolor".equals(backgroundMode) || "shadecolor".equals(backgroundMode)) {
                owner.binding.fillImageView.setGradient(
                        owner.selectedBackground.color, owner.selectedBackground.angle);
            } else if ("custom".equals(backgroundMode)) {
                // nothing to draw for custom backgrounds
            } else if ("fullImage".equals(backgroundMode)) {
                Bitmap bitmap = BitmapFactory.decodeFile(owner.selectedBackground.imagePath);
                if (bitmap != null && !bitmap.isRecycled()) {
                    owner.binding.fillImageView.setFillBitmap(bitmap);
                }
            }

            RelativeLayout.LayoutParams fillParams =
                    (RelativeLayout.LayoutParams) owner.binding.fillImageView.getLayoutParams();
            fillParams.width = previewSize[0];
            fillParams.height = previewSize[1];
            owner.binding.fillImageView.setLayoutParams(fillParams);

            // fitScale fits the rect from RectUtil.getFitRect inside the preview box along its
            // tighter side.
            RectF imageFit = RectUtil.getFitRect(
                    owner.ratioCount, owner.tagCount, owner.inputBitmap);
            float fitScale = Math.min(previewSize[0] / imageFit.width(),
                    previewSize[1] / imageFit.height());

            RelativeLayout.LayoutParams imageParams =
                    (RelativeLayout.LayoutParams) owner.binding.imageView.getLayoutParams();
            // The int cast truncates, and then one pixel is added to each side.
            imageParams.width = (int) (imageFit.width() * fitScale) + 1;
            imageParams.height = (int) (imageFit.height() * fitScale) + 1;
            owner.binding.imageView.setLayoutParams(imageParams);
            owner.binding.imageView.setImageBitmap(owner.inputBitmap);
        }
    }
}
