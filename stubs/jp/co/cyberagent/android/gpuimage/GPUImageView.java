// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; every filter is computed on the CPU and the
// result is shown in a plain ImageView.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** Shows its image with its filter applied, kept at the set width/height ratio. */
public class GPUImageView extends FrameLayout {
    private final GPUImage gpuImage;
    private final ImageView surface;
    private float ratio = 0f;
    /** The shown image at most PREVIEW_SIZE on its long side, so each render stays quick. */
    private static final int PREVIEW_SIZE = 1280;
    private Bitmap preview;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(context);
        surface = new ImageView(context);
        surface.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != 0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int newWidth;
            int newHeight;
            if (width / ratio < height) {
                newWidth = width;
                newHeight = Math.round(width / ratio);
            } else {
                newHeight = height;
                newWidth = Math.round(height * ratio);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        gpuImage.setScaleType(scaleType);
        surface.setScaleType(scaleType == GPUImage.ScaleType.CENTER_CROP
                ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
        requestRender();
    }

    public GPUImageFilter getFilter() {
        return gpuImage.getFilter();
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
        preview = bitmap;
        int longSide = bitmap == null ? 0 : Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > PREVIEW_SIZE) {
            float scale = (float) PREVIEW_SIZE / longSide;
            preview = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        requestRender();
    }

    /** Renders the (preview-sized) image with the filter's current values and shows it. */
    public void requestRender() {
        surface.setImageBitmap(gpuImage.getBitmapWithFilterApplied(preview));
    }

    public Bitmap getBitmapWithFilterApplied() {
        return gpuImage.getBitmapWithFilterApplied();
    }
}
