/*
 * Gives the light editor panel typed fields for its close and confirm buttons, compare image,
 * light list, over group and the two rotate-zoom images. The constructor stores these views under
 * primary names and then again under alias names. Several aliases share one object: overImage,
 * resultImageView, lightImage, lightToolView and stickerView are all the second rotate-zoom image.
 */
package app.image.editor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;

public abstract class LightBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final AppCompatImageView comparedImage;
    @NonNull
    public final RectCommonRecyclerViewLayout lightList;
    @NonNull
    public final RelativeLayout overGroup;
    @NonNull
    public final RotateZoomImageView inputImage;
    @NonNull
    public final RotateZoomImageView overImage;

    /** The names LightLayout and its listeners use for the same views. */
    public final ImageView imageView;
    public final ImageView resultImageView;
    public final RectCommonRecyclerViewLayout backgroundList;
    /** The compare button: held down, it hides the light overlay ({@link #hint}). */
    public final View touchView;
    public final View recyclerView;
    public final View hint;
    /** The input image's frame, the light overlay's container, and the light image itself. */
    public final RelativeLayout frame;
    public final RelativeLayout lightContainer;
    public final RotateZoomImageView lightImage;
    public final RotateZoomImageView lightToolView;
    public final RotateZoomImageView stickerView;

    /**
     * Parameter order matches what MirrorEditorBindingImpl passes: bottom bar, close, confirm,
     * background image, compare image, list, then the content, input and over groups, the input
     * and over images, and the title.
     */
    public LightBinding(Object component, View root, int localFieldCount, ConstraintLayout bl, ImageButton ib,
                           ImageButton ib1, ImageView iv, AppCompatImageView aiv, RectCommonRecyclerViewLayout rcrvl,
                           RelativeLayout rl, RelativeLayout rl1, RelativeLayout rl2, RotateZoomImageView rziv,
                           RotateZoomImageView rziv1, TextView tv) {
        super(component, root, localFieldCount);
        closeButton = ib;
        confirmButton = ib1;
        comparedImage = aiv;
        lightList = rcrvl;
        overGroup = rl2;
        inputImage = rziv;
        overImage = rziv1;
        // imageView is the input image, so a transform applied through either name moves the same
        // view.
        imageView = rziv;
        resultImageView = rziv1;
        backgroundList = rcrvl;
        // touchView and recyclerView both hold the compare image.
        touchView = aiv;
        recyclerView = aiv;
        hint = rl2;
        // frame is the input group, while hint and lightContainer are both the over group, so
        // hiding hint hides the whole overlay container.
        frame = rl1;
        lightContainer = rl2;
        lightImage = rziv1;
        lightToolView = rziv1;
        stickerView = rziv1;
    }
}
