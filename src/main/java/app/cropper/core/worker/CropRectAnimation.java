/*
 * Animates a crop change over 300 ms by blending three sets of values from start to end: the
 * overlay's crop rectangle, eight bound values for the overlay, and the nine values of the image
 * matrix. The caller fills the start and end fields and then starts the animation on the image
 * view. Each frame writes the blended values into the overlay and the image matrix and redraws
 * both views. The class is its own listener, so it detaches itself from the image view when the
 * run ends.
 */
package app.cropper.core.worker;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

import app.common.helper.util.AppUtils;

public final class CropRectAnimation extends Animation implements Animation.AnimationListener {
    /**
     * Holds the values for each frame; these arrays are reused rather than allocated on every
     * frame.
     */
    public final RectF currentRect = new RectF();
    public final float[] currentPoints = new float[8];
    public final float[] currentMatrix = new float[9];

    public final ImageView imageView;
    /**
     * The caller must fill the start and end fields before the run: 8 point values and 9 matrix
     * values, in the layout that Matrix.setValues takes.
     */
    public final float[] startMatrix = new float[9];
    public final RectF startRect = new RectF();
    public final CropOverlayView overlayView;
    public final float[] startPoints = new float[8];
    public final float[] endMatrix = new float[9];
    public final RectF endRect = new RectF();
    public final float[] endPoints = new float[8];

    public CropRectAnimation(ImageView imageView, CropOverlayView cropOverlayView) {
        this.imageView = imageView;
        this.overlayView = cropOverlayView;
        setDuration(300);
        // Keeps the end state applied after the run finishes.
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        RectF current = this.currentRect;
        RectF start = this.startRect;
        float left = start.left;
        RectF end = this.endRect;
        // Example: start.left 10, end.left 50 and interpolatedTime 0.5 give 30, and every other
        // value is blended the same way.
        current.left = AppUtils.scaleAndShift(end.left, left, interpolatedTime, left);
        float top = start.top;
        current.top = AppUtils.scaleAndShift(end.top, top, interpolatedTime, top);
        float right = start.right;
        current.right = AppUtils.scaleAndShift(end.right, right, interpolatedTime, right);
        float bottom = start.bottom;
        current.bottom = AppUtils.scaleAndShift(end.bottom, bottom, interpolatedTime, bottom);
        this.overlayView.setCropWindowRect(current);
        int i = 0;
        while (true) {
            float[] points = this.currentPoints;
            if (i >= points.length) {
                break;
            }
            float[] fromPoints = this.startPoints;
            points[i] = AppUtils.scaleAndShift(this.endPoints[i], fromPoints[i], interpolatedTime, fromPoints[i]);
            i++;
        }
        // The overlay receives the blended rectangle first, then the blended points together with
        // the image view's current size.
        this.overlayView.setBounds(this.currentPoints, this.imageView.getWidth(), this.imageView.getHeight());
        int j = 0;
        while (true) {
            float[] matrixValues = this.currentMatrix;
            if (j < matrixValues.length) {
                float[] fromValues = this.startMatrix;
                matrixValues[j] = AppUtils.scaleAndShift(this.endMatrix[j], fromValues[j], interpolatedTime, fromValues[j]);
                j++;
            } else {
                // The view's own matrix is changed in place and set back, and then both views are
                // redrawn.
                Matrix matrix = this.imageView.getImageMatrix();
                matrix.setValues(this.currentMatrix);
                this.imageView.setImageMatrix(matrix);
                this.imageView.invalidate();
                this.overlayView.invalidate();
                return;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Detaches the animation. The overlay rectangle and the image matrix keep the last values
        // written to them.
        this.imageView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
