/*
 * Hosts a doodle canvas over a bitmap together with its editing controls: a colour picker, a
 * stroke-width seek bar with a preview popup, pen and eraser buttons, and a horizontal list of
 * paint items. The constructors inflate and wire the controls and load the item list, but the
 * doodle engine exists only after setBitmap, so engine-facing setters do nothing until then.
 * Picked colours are routed by paintMode to a solid, dotted or shadow colour, and the last one is
 * kept in color. The inner EditorDoodleView reports undo, redo, add and pen changes back to the
 * buttons and the list selection. The list adapter and the layout share the paintItems list.
 */
package com.rennelia.imagelibrary.view;

import app.ui.listeners.DoodleEraserClickListener;
import app.ui.edit.listeners.DoodleCancelClickListener;
import app.ui.listeners.DoodleModeClickListener;
import app.ui.listeners.LoadingDialog;
import app.ui.listeners.DoodleProcessClickListener;
import app.ui.listeners.DoodleRunnable;
import app.ui.listeners.ToggleClickListener;
import app.ui.listeners.DoodleViewClickListener;
import app.ui.editor.listeners.DoodleViewCallback;
import app.ui.editor.listeners.EmptyDoodleTouchListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.hzw.doodle.DoodleView;

import com.google.android.material.imageview.ShapeableImageView;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import java.util.List;

import imagekit.setup.init.ImageLibraryInit;
import app.assetcache.StickerPackLoader;
import app.background.editor.model.DoodleItem;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePath;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleItem;
import doodlekit.support.util.image.DrawableUtils;

public class DoodleViewLayout extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;

    public DoodleView doodleView;
    public IDoodle doodleEngine;
    public DoodleOnTouchGestureListener touchHandler;
    public MirrorAdapter mirrorAdapter;
    public Bitmap bitmap;
    public FrameLayout imageContainer;
    public View undoButton;
    public View redoButton;
    public View paintButton;
    public View eraserButton;

    public View popupContent;
    public PopupWindow sizePopup;
    public PaintModeView paintModeView;

    public LoadingDialog doodleOptions;
    public ColorPickerView colorPicker;
    public DoodleSaveCallback callback;
    public BubbleSeekBar filterSeekBar;

    /**
     * Decides between the mosaic pen and "mosaic" item pack and the brush pen and "doodle" pack;
     * initViews reads it, so it must be set before initViews runs.
     */
    public boolean mosaicMode = false;
    /**
     * Last colour given to the solid, dotted or shadow setters, reused by the applyCurrent
     * helpers; the bitmap-based setters leave it unchanged.
     */
    public int color = Color.WHITE;
    /**
     * Picks how a picked colour is applied (1 dotted, 2 shadow, anything else solid) and is the
     * list index selected whenever a non-eraser pen is set.
     */
    public int paintMode = 0;
    /**
     * Width in density-independent units: the preview uses it directly and syncBrushSize
     * multiplies it by screen density before sizing the engine.
     */
    public float strokeWidth;
    /**
     * Null until initViews loads it; the adapter binds rows from this same list.
     */
    public List<DoodleItem> paintItems;

    public DoodleViewLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DoodleViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DoodleViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The field is assigned after super() and before initViews, so initViews sees the requested
     * mode; the other constructors leave it false.
     */
    public DoodleViewLayout(@NonNull Context context, boolean mosaicMode) {
        super(context);
        this.mosaicMode = mosaicMode;
        initViews(context);
    }

    public final void initViews(Context context) {
        ImageLibraryInit.init(context);
        // Inflates into this layout, so the findViewById calls below search the inflated children.
        DoodleViewLayout.inflate(context, R.layout.layout_doodle_view, this);
        imageContainer = findViewById(R.id.image_container);
        colorPicker = findViewById(R.id.colorPickerView);
        colorPicker.setOnColorPickerChangeListener(new ColorChangeCallback() {
            @Override
            public void onColorChanged(ColorPickerView view, int color) {
                // Example: with paintMode 1 a picked red becomes a DOTTED_LINE colour; any value
                // other than 1 or 2 gives a plain solid colour.
                if (paintMode == 1) {
                    applyDottedLine(DoodleViewLayout.this, color);
                } else if (paintMode == 2) {
                    applyShadowLayer(DoodleViewLayout.this, color);
                } else {
                    applyColor(DoodleViewLayout.this, color);
                }
                // The indicator follows the pick even before setBitmap, when the engine is not yet
                // there to receive it.
                colorPicker.setIndicatorColor(color);
            }
        });
        undoButton = findViewById(R.id.ib_editor_last);
        undoButton.setOnClickListener(new ToggleClickListener(this));
        redoButton = findViewById(R.id.ib_editor_next);
        redoButton.setOnClickListener(new DoodleViewClickListener(this));
        paintButton = findViewById(R.id.ib_editor_paint);
        // Re-applies the brush or mosaic pen, which through EditorDoodleView.setPen also selects
        // the paint button and list item.
        paintButton.setOnClickListener(v -> updatePenMode());

        eraserButton = findViewById(R.id.ib_editor_eraser);
        eraserButton.setOnClickListener(new DoodleEraserClickListener(this));

        filterSeekBar = findViewById(R.id.seekbar_filter);
        // Set before the listener is attached, so this start value does not reach the listener; it
        // matches the strokeWidth of 50 set at the end of initViews.
        filterSeekBar.setProgress(50);
        filterSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The preview width is updated first; a progress of 0 is pushed back to 1 instead
                // of being synced, so the engine only gets sizes from positive progress.
                applyPaintWidth(DoodleViewLayout.this, progress);
                if (progress <= 0) {
                    filterSeekBar.setProgress(1);
                } else {
                    syncBrushSize(DoodleViewLayout.this);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Hides the size preview while the thumb is being dragged.
                if (sizePopup != null && sizePopup.isShowing()) {
                    sizePopup.dismiss();
                }
            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
                // On release the preview is shown above the cs_edit view: an unmeasured popup is
                // measured with unspecified specs, then placed at that view's screen top minus the
                // popup height, raised a further 150 px.
                if (sizePopup != null && !sizePopup.isShowing()) {
                    if (popupContent.getMeasuredHeight() == 0) {
                        popupContent.measure(0, 0);
                    }

                    int location[] = new int[2];
                    View topView = findViewById(R.id.cs_edit);
                    topView.getLocationOnScreen(location);
                    int yTopView = location[1];
                    // Example: cs_edit top at 1800 px and a 300 px popup give y = 1500, so the
                    // popup is shown at y = 1350, x = 0.
                    int y = yTopView - popupContent.getMeasuredHeight();
                    sizePopup.showAtLocation(topView, 0, 0, y - 150);
                }
            }
        });

        findViewById(R.id.ib_editor_close).setOnClickListener(new DoodleCancelClickListener(this));
        findViewById(R.id.ib_editor_yes).setOnClickListener(new DoodleProcessClickListener(this));

        RecyclerView mirrorView = findViewById(R.id.rv_mirror);
        // Change animations are turned off so the notifyItemChanged calls made on selection
        // changes redraw rows without the change animation.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mirrorView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        mirrorAdapter = new MirrorAdapter(context, new DoodleItem.SelectableItemDiffCallback());
        mirrorView.setAdapter(mirrorAdapter);

        // updatePenMode only acts once doodleEngine exists; setBitmap calls it again, which
        // applies the mosaic pen there.
        if (mosaicMode) {
            this.mosaicMode = true;
            colorPicker.setVisibility(GONE);
            paintItems = StickerPackLoader.InstanceHolder.INSTANCE.loadItems(getContext(), "mosaic");
            mirrorAdapter.submitList(paintItems);

            updatePenMode();
        } else {
            paintItems = StickerPackLoader.InstanceHolder.INSTANCE.loadItems(context, "doodle");
            mirrorAdapter.submitList(paintItems);
        }

        // Starts at 50 to match the seek bar's initial progress.
        strokeWidth = 50;
        popupContent = LayoutInflater.from(getContext()).inflate(R.layout.view_set_stoke_width, null);
        paintModeView = popupContent.findViewById(R.id.paint_view);
        // The popup spans the full width and wraps its height; its content view is the one
        // measured and positioned in onStopTrackingTouch.
        sizePopup = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sizePopup.setBackgroundDrawable(new BitmapDrawable());
        paintModeView.setPaintStrokeColor(Color.WHITE);
        paintModeView.setPaintStrokeWidth(strokeWidth);
    }

    /**
     * The bitmap is captured now, on the calling thread: the engine's doodle bitmap when an engine
     * exists, otherwise the source bitmap; only the DoodleRunnable runs later on the main thread.
     */
    public void postBitmapCallback() {
        Bitmap bitmap = getBitmap();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DoodleRunnable(this, bitmap));
    }

    /**
     * Does nothing before setBitmap. The brush case only swaps the pen; the mosaic case also
     * forces hand-write shape and a mosaic colour built at level 100. Since doodleEngine is an
     * EditorDoodleView, the pen change also updates the buttons and list selection.
     */
    public final void updatePenMode() {
        if (doodleEngine != null) {
            if (!mosaicMode) {
                doodleEngine.setPen(DoodlePen.BRUSH);
            } else {
                doodleEngine.setPen(DoodlePen.MOSAIC);
                doodleEngine.setShape(DoodleShape.HAND_WRITE);
                setColorBitmap(DoodlePath.getMosaicColor(doodleEngine, 100));
            }
        }
    }

    private Bitmap getBitmap() {
        if (doodleEngine != null) return doodleEngine.getDoodleBitmap();
        return bitmap;
    }

    /**
     * Each call builds a fresh EditorDoodleView with its own touch handling and replaces whatever
     * the container held, so earlier strokes and undo history go with the old view. The engine is
     * reset to a white hand-written brush while the color field keeps its old value, and
     * updatePenMode then restores the mosaic pen when mosaicMode is set.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        doodleView = new EditorDoodleView(getContext(), this.bitmap, true, new DoodleViewCallback(this));
        doodleEngine = doodleView;
        touchHandler = new DoodleOnTouchGestureListener(doodleView, new EmptyDoodleTouchListener(this));
        DoodleTouchDetector touchDetector = new DoodleTouchDetector(getContext(), touchHandler);
        doodleView.setDefaultTouchDetector(touchDetector);
        doodleView.setPen(DoodlePen.BRUSH);
        doodleView.setShape(DoodleShape.HAND_WRITE);
        doodleView.setColor(new DoodleColor(Color.WHITE));
        imageContainer.removeAllViews();
        imageContainer.addView(doodleView);
        updatePenMode();
    }

    public void setCallback(DoodleSaveCallback callback) {
        this.callback = callback;
    }

    /**
     * These static helpers forward to the private setters so code holding only the layout can
     * change the pen; the applyCurrent variants reapply the stored color.
     */
    public static void applyShape(DoodleViewLayout layout, IDoodleShape shape) {
        layout.setShape(shape);
    }

    public static void applyColor(DoodleViewLayout layout, int color) {
        layout.setDoodleColor(color);
    }

    public static void applyDottedLine(DoodleViewLayout layout, int color) {
        layout.setDoodleDottedLine(color);
    }

    public static void applyShadowLayer(DoodleViewLayout layout, int color) {
        layout.setDoodleColorShapeLayer(color);
    }

    public static void applyColorDrawable(DoodleViewLayout layout, Drawable drawable) {
        layout.setColorBitmapMode(drawable);
    }

    public static void applyColorBitmapPath(DoodleViewLayout layout, Bitmap[] bitmaps) {
        layout.setDoodleColorBitmapPath(bitmaps);
    }

    public static void applyColorBitmap(DoodleViewLayout layout, DoodleColor solidColor) {
        layout.setColorBitmap(solidColor);
    }

    public static void applyCurrentColor(DoodleViewLayout layout) {
        layout.setDoodleColor(layout.color);
    }

    public static void applyCurrentShadowLayer(DoodleViewLayout layout) {
        layout.setDoodleColorShapeLayer(layout.color);
    }

    public static void applyCurrentDottedLine(DoodleViewLayout layout) {
        layout.setDoodleDottedLine(layout.color);
    }

    public static void applyPaintWidth(DoodleViewLayout layout, int width) {
        layout.setPaintModeViewWidth(width);
    }

    /**
     * The colour is stored even with no engine, but setBitmap later starts the engine on white
     * regardless.
     */
    private void setDoodleColor(int color) {
        this.color = color;
        if (doodleEngine != null) {
            doodleEngine.setColor(new DoodleColor(color));
        }
    }

    private void setDoodleDottedLine(int color) {
        this.color = color;
        if (doodleEngine != null) {
            DoodleColor solidColor = new DoodleColor();
            solidColor.type = DoodleColor.Type.DOTTED_LINE;
            solidColor.value = color;
            doodleEngine.setColor(solidColor);
        }
    }

    /**
     * The bitmaps become the stroke source with value 0; the stored color is not touched.
     */
    private void setDoodleColorBitmapPath(Bitmap[] bitmaps) {
        if (doodleEngine != null) {
            DoodleColor solidColor = new DoodleColor();
            solidColor.type = DoodleColor.Type.BITMAP_PATH;
            solidColor.value = 0;
            solidColor.bitmaps = bitmaps;
            doodleEngine.setColor(solidColor);
        }
    }

    private void setDoodleColorShapeLayer(int color) {
        this.color = color;
        if (doodleEngine != null) {
            DoodleColor solidColor = new DoodleColor();
            solidColor.type = DoodleColor.Type.SHADOW_LAYER;
            solidColor.value = color;
            doodleEngine.setColor(solidColor);
        }
    }


    /**
     * Converts strokeWidth to pixels and resizes the engine and any selected item only when the
     * truncated current size differs. Example: 20 at density 3 gives 60.0, equal to a current size
     * of 60, so nothing changes; 20 at density 2.625 gives 52.5, which the truncated 52 never
     * equals, so the size is set again on each call. touchHandler is set together with
     * doodleEngine in setBitmap.
     */
    public static void syncBrushSize(DoodleViewLayout layout) {
        if (layout.doodleEngine != null) {
            float size = layout.strokeWidth * layout.getResources().getDisplayMetrics().density;
            if ((int) layout.doodleEngine.getSize() != size) {
                layout.doodleEngine.setSize(size);
                IDoodleItem activeItem = layout.touchHandler.getSelectedItem();
                if (activeItem != null) {
                    activeItem.setSize(size);
                }
            }
        }
    }

    /**
     * The drawable becomes a bitmap colour tiled with REPEAT in both directions.
     */
    private void setColorBitmapMode(Drawable drawable) {
        if (doodleEngine != null) {
            Bitmap bitmap = DrawableUtils.toBitmap(drawable);
            doodleEngine.setColor(new DoodleColor(bitmap, null, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    private void setColorBitmap(Drawable drawable) {
        if (doodleEngine != null) {
            Bitmap bitmap = DrawableUtils.toBitmap(drawable);
            setColorBitmap(bitmap);
        }
    }

    private void setColorBitmap(Bitmap bitmap) {
        if (doodleEngine != null) {
            doodleEngine.setColor(new DoodleColor(bitmap));
        }
    }

    private void setColorBitmap(DoodleColor solidColor) {
        if (doodleEngine != null) {
            doodleEngine.setColor(solidColor);
        }
    }

    private void setShape(IDoodleShape shape) {
        if (doodleEngine != null) {
            doodleEngine.setShape(shape);
        }
    }

    /**
     * Only the preview and strokeWidth change here; the engine picks up the width when
     * syncBrushSize runs.
     */
    private void setPaintModeViewWidth(int width) {
        if (paintModeView != null) {
            strokeWidth = width;
            paintModeView.setPaintStrokeWidth(strokeWidth);
        }
    }

    /**
     * An empty list is a no-op and -1 just clears. Otherwise the previous selection is cleared and
     * the row at index is marked; an index outside the list throws from List.get. Example:
     * EditorDoodleView.setPen passes paintMode, so paintMode 2 marks the third item.
     */
    public static void selectPaintItem(DoodleViewLayout layout, int index) {
        if (layout.paintItems.isEmpty()) return;
        if (index == -1) {
            layout.clearSelection();
        } else {
            layout.clearSelection();
            DoodleItem element = layout.paintItems.get(index);
            if (element != null) {
                element.selected = true;
            }
            layout.mirrorAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Stops at the first selected item and refreshes only that row, so it relies on at most one
     * item being selected at a time.
     */
    public final void clearSelection() {
        for (int i = 0; i < paintItems.size(); i++) {
            DoodleItem item = paintItems.get(i);
            if (item.selected) {
                item.selected = false;
                mirrorAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public interface DoodleSaveCallback {
        void onSaved(Bitmap bitmap);

        void onCancel();
    }

    /**
     * The colour picker's listener as this layout implements it: the picked colour on every touch.
     */
    public interface ColorChangeCallback extends ColorPickerView.OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView view, int color);
    }

    // Keeps the undo, redo, paint and eraser buttons in step with the doodle state.
    public class EditorDoodleView extends DoodleView {

        public EditorDoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener callback) {
            super(context, bitmap, optimizeDrawing, callback);
        }

        @Override
        public boolean undo() {
            boolean undo = super.undo();
            // Redo is marked selected while redo items remain, and undo while drawn items remain.
            DoodleViewLayout.this.redoButton.setSelected(getRedoItemCount() > 0);
            DoodleViewLayout.this.undoButton.setSelected(getItemCount() > 0);
            return undo;
        }

        /**
         * Uses addItemInner rather than the superclass addItem, then empties the redo stack so a
         * new stroke discards redo history before the buttons are refreshed.
         */
        @Override
        public void addItem(IDoodleItem item) {
            addItemInner(item);
            mRedoItemStack.clear();
            DoodleViewLayout.this.redoButton.setSelected(getRedoItemCount() > 0);
            DoodleViewLayout.this.undoButton.setSelected(getItemCount() > 0);
        }


        @Override
        public boolean redo(int index) {
            // Refreshes both buttons from the stack counts after the superclass has moved the
            // item, then returns the superclass result unchanged.
            boolean removed = super.redo(index);
            DoodleViewLayout.this.redoButton.setSelected(getRedoItemCount() > 0);
            DoodleViewLayout.this.undoButton.setSelected(getItemCount() > 0);
            return removed;
        }

        @Override
        public void setPen(IDoodlePen pen) {
            // The eraser deselects the paint button and clears the list selection; any other pen
            // marks paint and reselects the item at paintMode. setBitmap and updatePenMode both
            // reach this path.
            super.setPen(pen);
            if (pen == DoodlePen.ERASER) {
                DoodleViewLayout.this.paintButton.setSelected(false);
                DoodleViewLayout.this.eraserButton.setSelected(true);
                DoodleViewLayout.selectPaintItem(DoodleViewLayout.this, -1);
            } else {
                DoodleViewLayout.this.paintButton.setSelected(true);
                DoodleViewLayout.this.eraserButton.setSelected(false);
                DoodleViewLayout.selectPaintItem(DoodleViewLayout.this, DoodleViewLayout.this.paintMode);
            }
        }
    }

    public static class MirrorItemHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ShapeableImageView image;
        public ImageView strokeIndicator;

        public MirrorItemHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView.findViewById(R.id.item_root);
            this.image = itemView.findViewById(R.id.iv_mirror);
            this.strokeIndicator = itemView.findViewById(R.id.iv_stroke);
        }
    }

    /**
     * Rows are read from the layout's paintItems, the same list passed to submitList, so positions
     * refer to that list.
     */
    public class MirrorAdapter extends ListAdapter<DoodleItem, RecyclerView.ViewHolder> {
        public final Context context;
        public final DoodleViewLayout layout = DoodleViewLayout.this;

        public MirrorAdapter(Context context, @NonNull DiffUtil.ItemCallback<DoodleItem> diffCallback) {
            super(diffCallback);
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_graffiti, parent, false);
            return new MirrorItemHolder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MirrorItemHolder itemHolder = (MirrorItemHolder) holder;
            // A new click listener is created on every bind with the current position and holder.
            DoodleItem doodleItem = paintItems.get(position);
            itemHolder.itemView.setOnClickListener(new DoodleModeClickListener(this, doodleItem,
                    position, itemHolder));
            // Rounds every corner by 3 dp converted to pixels, for example 9 px at density 3.
            itemHolder.image.setShapeAppearanceModel(itemHolder.image
                    .getShapeAppearanceModel()
                    .toBuilder()
                    .setAllCorners(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()))
                    .build());
            // The image is decoded from its file path on every bind, on the thread doing the
            // binding; a file that cannot be decoded yields null, which clears the image.
            itemHolder.image.setImageBitmap(BitmapFactory.decodeFile(doodleItem.path));
            // The stroke indicator marks the selected item, which selectPaintItem and
            // clearSelection refresh through notifyItemChanged.
            itemHolder.strokeIndicator.setVisibility(doodleItem.selected ? View.VISIBLE : View.GONE);
        }

    }
}
