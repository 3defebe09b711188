/*
 * Builds a mirror-editing panel: the view inflates its layout, wires the close and confirm
 * buttons, and fills a RecyclerView with one DoodleItem per mirror icon and title resource.
 * setBitmap stores a mutable copy of the image and shows design 1, which is also the option
 * preselected in the list. setMirrorDesign swaps one of three layouts into a square container and
 * fills its two TouchImageViews with the source or flipped copies of it. It then binds one of
 * three listener pairs. The public fields are shared with those listener classes, which all
 * receive this view, so sourceBitmap must be set before any design is chosen.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.DoodleItem;
import app.imageeditor.ui.listeners.ConfirmClickListener;
import app.imageeditor.ui.listeners.FirstTouchListener;
import app.imageeditor.ui.listeners.FirstZoomListener;
import app.image.editor.listeners.MirrorClickListener;
import app.ui.editor.listeners.MirrorItemClickListener;
import app.ui.listeners.LoadingDialog;
import app.ui.listeners.MirrorZoomListener;
import app.ui.listeners.ZoomStateListener;
import app.imageeditor.ui.listeners.SecondTouchListener;
import app.imageeditor.ui.listeners.SecondZoomListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.rennelia.imagelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class MirrorLayout extends FrameLayout {

    public static final String TAG = MirrorLayout.class.getSimpleName();

    /**
     * Set through setCallback; the host implementing Callback is told about a finished image or a
     * closed panel.
     */
    public Callback callback;

    /**
     * The mirror options in display order; onBindViewHolder reads rows from this list by position,
     * so it must keep the same order and length as the list submitted to the adapter.
     */
    public List<DoodleItem> items;

    /**
     * Reassigned from the freshly inflated layout by modes 1 to 8 of setMirrorDesign; mode 0
     * leaves them pointing at the views of the previous design.
     */
    public TouchImageView firstImageView, secondImageView;
    public int screenWidth;
    public MirrorAdapter adapter;
    /**
     * sourceBitmap is the copy made in setBitmap; firstBitmap and secondBitmap hold what each view
     * shows, either sourceBitmap itself or a new flipped bitmap.
     */
    public Bitmap sourceBitmap, secondBitmap, firstBitmap;
    /**
     * The last value passed to setMirrorDesign, stored even when no branch matches it.
     */
    public int mirrorMode;

    public LoadingDialog extraHelper;

    public MirrorLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MirrorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MirrorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors, so every instance gets the same layout, buttons and option
     * list.
     */
    public final void initView(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Kept for setMirrorDesign, which uses it as both sides of the square image area.
        screenWidth = displayMetrics.widthPixels;
        FrameLayout.inflate(getContext(), R.layout.layout_mirror, this);

        findViewById(R.id.ib_editor_close).setOnClickListener(new MirrorClickListener(this));
        findViewById(R.id.ib_editor_yes).setOnClickListener(new ConfirmClickListener(this));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_mirror);

        // The adapter keeps the context to inflate rows and to convert the corner radius from dip
        // to pixels.
        adapter = new MirrorAdapter(context, new DoodleItem.SelectableItemDiffCallback());
        recyclerView.setAdapter(adapter);

        TypedArray drawables = context.getResources().obtainTypedArray(R.array.array_mirror_icon);
        // Only the length of this array is used, and it sets the number of options; the title
        // array is indexed with the same i, so it must be at least as long.
        int[] mirrors = context.getResources().getIntArray(R.array.array_mirror_icon);
        String[] mirror_title = context.getResources().getStringArray(R.array.array_mirror_title);
        items = new ArrayList<>();

        for (int i = 0; i < mirrors.length; i++) {
            DoodleItem doodleItem = new DoodleItem();
            // Falls back to ic_default_none when an entry in the icon array is not a resource.
            doodleItem.iconResId = drawables.getResourceId(i, R.mipmap.ic_default_none);
            doodleItem.title = mirror_title[i];
            // Option 1 starts selected because setBitmap opens with setMirrorDesign(1).
            if (i == 1){
                doodleItem.selected = true;
            }
            items.add(doodleItem);
        }
        adapter.submitList(items);
        // Released only after every getResourceId call, since a recycled TypedArray can no longer
        // be read.
        drawables.recycle();
    }

    /**
     * Listener pair for modes 1, 2 and 4; the second view gets a listener only when it already has
     * a drawable.
     */
    public void bindTouchListeners() {
        firstImageView.setOnTouchImageViewListener(new FirstZoomListener(this));
        if (secondImageView.getDrawable() != null) {
            secondImageView.setOnTouchImageViewListener(new SecondZoomListener(this));
        }
    }

    /**
     * Listener pair for modes 5, 6 and 8, with the same rule for the second view.
     */
    public void bindTouchListenersAlt() {
        firstImageView.setOnTouchImageViewListener(new ZoomStateListener(this));
        if (secondImageView.getDrawable() != null) {
            secondImageView.setOnTouchImageViewListener(new MirrorZoomListener(this));
        }
    }

    /**
     * Maps a mode to a layout and two images. Mode 0 uses design1 with the unflipped source. Modes
     * 1 to 4 use design2: mode 1 is a horizontal flip then the source, 2 is the source then a
     * horizontal flip, 3 is two horizontal flips and 4 is the source then a vertical flip. Modes 5
     * to 8 use design3: mode 5 is a vertical then a horizontal flip, 6 is the source then a
     * vertical flip, 7 is the source twice and 8 is the source then a 180° turn. Other values only
     * resize the container.
     */
    public final void setMirrorDesign(int i) {
        this.mirrorMode = i;
        // The container becomes a square as wide as the screen, so a 1080-pixel-wide display gives
        // 1080×1080, centred in a RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        FrameLayout frameLayout = findViewById(R.id.frame_container);
        frameLayout.setLayoutParams(layoutParams);

        if (i == 0) {
            View child = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design1, null);
            // Clears the previous design so the container holds only the new child; the addView
            // that follows requests the layout pass.
            frameLayout.removeAllViewsInLayout();
            frameLayout.addView(child);
            // Mode 0 shows a single plain ImageView, binds no touch listeners and does not update
            // firstImageView or secondImageView.
            ImageView img1 = child.findViewById(R.id.img1);

            img1.setImageBitmap(sourceBitmap);

        } else if (i == 1) {
            View child = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design2, null);
            frameLayout.removeAllViewsInLayout();
            frameLayout.addView(child);

            firstImageView = child.findViewById(R.id.img1);
            secondImageView = child.findViewById(R.id.img2);

            // Flip mode 2 mirrors left to right, so in mode 1 the left view shows the reversed
            // image next to the original.
            firstBitmap = flipBitmap(sourceBitmap, 2);
            secondBitmap = sourceBitmap;

            firstImageView.setImageBitmap(firstBitmap);
            secondImageView.setImageBitmap(secondBitmap);
            bindTouchListeners();
        } else if (i == 2) {
            // design2 dao chieu ngang img2
            View child = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design2, null);
            frameLayout.removeAllViewsInLayout();
            frameLayout.addView(child);

            firstImageView = child.findViewById(R.id.img1);
            secondImageView = child.findViewById(R.id.img2);

            firstBitmap = sourceBitmap;
            secondBitmap = flipBitmap(sourceBitmap, 2);

            firstImageView.setImageBitmap(sourceBitmap);
            secondImageView.setImageBitmap(secondBitmap);
            bindTouchListeners();
        } else if (i == 3) {
            // design2 dao chieu ngang img1 img2
            View child = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design2, null);
            frameLayout.removeAllViewsInLayout();
            frameLayout.addView(child);

            firstImageView = child.findViewById(R.id.img1);
            secondImageView = child.findViewById(R.id.img2);

            firstBitmap = flipBitmap(sourceBitmap, 2);
            // Each flipBitmap call creates its own bitmap, so the two views hold separate but
            // identical images.
            secondBitmap = flipBitmap(sourceBitmap, 2);

            firstImageView.setImageBitmap(firstBitmap);
            secondImageView.setImageBitmap(secondBitmap);
            bindTouchListenersAlt2();
        } else if (i == 4) {
            // desgin2 dao chieu img2 dao chieu doc
            View child = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design2, null);
            frameLayout.removeAllViewsInLayout();
            frameLayout.addView(child);

            firstImageView = child.findViewById(R.id.img1);
            secondImageView = child.findViewById(R.id.img2);


            firstBitmap = sourceBitmap;
            secondBitmap = flipBitmap(sourceBitmap, 1);

            firstImageView.setImageBitmap(firstBitmap);
            secondImageView.setImageBitmap(secondBitmap);
            bindTouchListeners();
        } else if (i == 5) {
            // design3 dao chieu img1 img2
            View child = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design3, null);
            frameLayout.removeAllViewsInLayout();
            frameLayout.addView(child);

            firstImageView = child.findViewById(R.id.img1);
            secondImageView = child.findViewById(R.id.img2);

            firstBitmap = flipBitmap(sourceBitmap, 1);
            secondBitmap = flipBitmap(sourceBitmap, 2);

            firstImageView.setImageBitmap(firstBitmap);
            secondImageView.setImageBitmap(secondBitmap);
            bindTouchListenersAlt();
        } else if (i == 6) {
            // design3 dao chieu doc img2
            View child = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design3, null);
            frameLayout.removeAllViewsInLayout();
            frameLayout.addView(child);

            firstImageView = child.findViewById(R.id.img1);
            secondImageView = child.findViewById(R.id.img2);

            firstBitmap = sourceBitmap;
            secondBitmap = flipBitmap(sourceBitmap, 1);

            firstImageView.setImageBitmap(firstBitmap);
            secondImageView.setImageBitmap(secondBitmap);
            bindTouchListenersAlt();
        } else if (i == 7) {
            // design3 khong dao chieu
            View child = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design3, null);
            frameLayout.removeAllViewsInLayout();
            frameLayout.addView(child);

            firstImageView = child.findViewById(R.id.img1);
            secondImageView = child.findViewById(R.id.img2);

            firstBitmap = sourceBitmap;
            secondBitmap = sourceBitmap;

            firstImageView.setImageBitmap(firstBitmap);
            secondImageView.setImageBitmap(secondBitmap);
            bindTouchListenersAlt2();
        } else if (i == 8) {
            // design3 dao chieu doc va ngang img2
            View child = FrameLayout.inflate(getContext(), R.layout.shape_mirror_design3, null);
            frameLayout.removeAllViewsInLayout();
            frameLayout.addView(child);

            firstImageView = child.findViewById(R.id.img1);
            secondImageView = child.findViewById(R.id.img2);

            firstBitmap = sourceBitmap;
            // dao chieu doc roi dao chieu ngang
            secondBitmap = flipBitmap(flipBitmap(sourceBitmap, 1), 2);

            firstImageView.setImageBitmap(firstBitmap);
            secondImageView.setImageBitmap(secondBitmap);
            bindTouchListenersAlt();
        }
    }


    /**
     * Returns a new bitmap mirrored around the vertical axis for mode 2 or the horizontal axis for
     * mode 1, and null for any other mode.
     */
    public Bitmap flipBitmap(Bitmap source, int flipMode) {
        Matrix matrix = new Matrix();

        if (flipMode == 1) {
            // Dao chieu doc
            matrix.preScale(1.0f, -1.0f);
        } else if (flipMode == 2) {
            // Dao chieu ngang
            matrix.preScale(-1.0f, 1.0f);
        } else {

            return null;
        }

        // createBitmap moves the scaled result back into place, so a 400×300 source stays 400×300;
        // in mode 2 the pixel in column 0 ends up in column 399. Passing true filters the pixels
        // during the transform.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Listener pair for modes 3 and 7, with the same drawable check on the second view.
     */
    public void bindTouchListenersAlt2() {
        firstImageView.setOnTouchImageViewListener(new FirstTouchListener(this));
        if (secondImageView.getDrawable() != null) {
            secondImageView.setOnTouchImageViewListener(new SecondTouchListener(this));
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // Copies into a mutable ARGB_8888 bitmap so that later edits never touch the caller's
        // bitmap, then shows the design preselected in the list.
        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        setMirrorDesign(1);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Caches the thumbnail, selection stroke and title views of one item_mirror row.
     */
    public static class MirrorViewHolder extends RecyclerView.ViewHolder {

        public ShapeableImageView thumbnail;
        public ImageView strokeImage;
        public TextView titleText;


        public MirrorViewHolder(@NonNull View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_mirror);
            strokeImage = view.findViewById(R.id.iv_mirror_stroke);
            titleText = view.findViewById(R.id.tv_mirror);
        }

    }

    /**
     * Row count comes from the submitted list, while onBindViewHolder takes each row's contents
     * from the outer items list.
     */
    public class MirrorAdapter extends ListAdapter {
        public final Context context;
        public final MirrorLayout owner = MirrorLayout.this;

        public MirrorAdapter(Context context, @NonNull DiffUtil.ItemCallback<DoodleItem> diffCallback) {
            super(diffCallback);
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MirrorViewHolder mirrorViewHolder = (MirrorViewHolder) holder;
            DoodleItem item = items.get(position);
            // A new listener is created on every bind and receives the adapter, the item and its
            // position at that moment.
            mirrorViewHolder.itemView.setOnClickListener(new MirrorItemClickListener(this, item, position));
            // Rounds every corner by 3 dip, which is 6 pixels on a screen of density 2.0.
            mirrorViewHolder.thumbnail.setShapeAppearanceModel(
                    mirrorViewHolder.thumbnail.getShapeAppearanceModel()
                            .toBuilder()
                            .setAllCorners(CornerFamily.ROUNDED, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.getResources().getDisplayMetrics()))
                            .build());

            mirrorViewHolder.titleText.setText(item.title);
            mirrorViewHolder.thumbnail.setImageResource(item.iconResId);
            // The stroke overlay marks the selected option; INVISIBLE keeps its space, so rows do
            // not change size when the selection moves.
            if (item.selected) {
                mirrorViewHolder.strokeImage.setVisibility(VISIBLE);
            } else {
                mirrorViewHolder.strokeImage.setVisibility(INVISIBLE);
            }
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mirror, viewGroup, false);
            return new MirrorViewHolder(view);
        }
    }

    public interface Callback {
        /** The mirrored bitmap is the new image. */
        void applyResultBitmap(Bitmap bitmap);

        /** The panel was closed without a result. */
        void closePanel();
    }

}
