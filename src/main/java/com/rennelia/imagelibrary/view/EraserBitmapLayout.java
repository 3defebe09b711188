/*
 * Hosts an editable doodle canvas over a private copy of a bitmap, where the user can erase
 * strokes or paint back with a brush whose colour is built from that copy. Until setBitmap
 * receives a non-null bitmap, the doodle is null, so the undo, redo, eraser and repair buttons and
 * the seek bar do nothing to the image. The seek bar sets the stroke size on the doodle and on the
 * selected item, and a popup previews that width while the thumb is dragged. The inner doodle view
 * subclass keeps the undo, redo, eraser and repair buttons' selected states in step with its item
 * stacks and pen. notifyBitmapChanged hands the doodle's current bitmap to the save callback.
 */
package com.rennelia.imagelibrary.view;

import app.ui.listeners.EraserCancelClickListener;
import app.ui.image.listeners.EditorConfirmListener;
import app.ui.listeners.EmptyEraserListener;
import app.ui.editor.listeners.NoOpEraserListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.hzw.doodle.DoodleView;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

public class EraserBitmapLayout extends FrameLayout {
    public PaintModeView paintModeView;
    public BubbleSeekBar seekBar;
    public PopupWindow popupWindow;
    public View popupView;
    public FrameLayout imageContainer;
    public DoodleOnTouchGestureListener doodleController;
    public View nextButton, lastButton, eraserButton, repairButton;
    public DoodleViewLayout.DoodleSaveCallback callback;
    public IDoodle doodle;
    public DoodleView doodleView;
    public Bitmap bitmap;

    public EraserBitmapLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Once setBitmap has run, this returns the doodle's rendered bitmap. Before that it falls back
     * to the stored copy, which is still null at that point.
     */
    private Bitmap getBitmap() {
        if (doodle != null) {
            return doodle.getDoodleBitmap();
        }
        return bitmap;
    }

    private void setPaintModeViewWidth(int width) {
        if (paintModeView != null) paintModeView.setPaintStrokeWidth(width);
    }


    /**
     * The size is pushed only when it differs from the doodle's size cut to an int; a doodle size
     * of 20.6 and a request of 20 count as equal, so nothing changes. doodleController is created
     * together with doodle in setBitmap, so it is set whenever doodle is non-null. The selected
     * item is resized as well so the new size also applies to it.
     */
    private void setSize(int size) {
        if (doodle != null && ((int) doodle.getSize()) != size) {
            doodle.setSize(size);
            if (doodleController.getSelectedItem() != null) {
                doodleController.getSelectedItem().setSize(size);

            }
        }
    }

    /**
     * Does nothing when there is no bitmap yet or no callback has been set.
     */
    public void notifyBitmapChanged() {
        Bitmap bitmap = getBitmap();
        if (bitmap != null && callback != null) {
            callback.onSaved(bitmap);
        }

    }


    public final void initViews(Context context) {
        //init view and set listener
        inflate(context, R.layout.layout_eraser_bitmap, this);
        imageContainer = findViewById(R.id.image_container);
        // 8 dp converted to pixels, used only as the preview's starting stroke width.
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        float paintWidth = margin;
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.view_set_stoke_width, null);
        paintModeView = popupView.findViewById(R.id.paint_view);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        paintModeView.setPaintStrokeColor(Color.WHITE);
        paintModeView.setPaintStrokeWidth(paintWidth);
        findViewById(R.id.ib_editor_close).setOnClickListener(new EraserCancelClickListener(this));
        findViewById(R.id.ib_editor_yes).setOnClickListener(new EditorConfirmListener(this));
        lastButton = findViewById(R.id.ib_editor_last);
        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doodle != null) {
                    doodle.undo();
                }
            }
        });

        nextButton = findViewById(R.id.ib_editor_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doodle != null) {
                    doodle.redo(1);
                }
            }
        });
        eraserButton = findViewById(R.id.ib_editor_eraser);
        eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doodle != null) {
                    doodle.setPen(DoodlePen.ERASER);
                    // Feeds the current size back in after the pen switch, so the eraser keeps the
                    // size already in use.
                    doodle.setSize(doodle.getSize());
                }
            }
        });

        repairButton = findViewById(R.id.ib_editor_repair);
        repairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doodle != null) {
                    // Switches to the brush pen, with a colour built from the stored copy of the
                    // bitmap.
                    doodle.setPen(DoodlePen.BRUSH);
                    doodle.setColor(new DoodleColor(bitmap));
                }
            }
        });
        seekBar = findViewById(R.id.seekbar);
        // The change listener is registered only after this call, so this starting value of 20
        // reaches neither the preview nor the doodle size.
        seekBar.setProgress((float) 20);
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress,
                                              float progressFloat) {
                // Hides the width preview when the finger lifts from the seek bar.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int a, boolean b) {
                if (popupWindow != null && !popupWindow.isShowing()) {
                    // Measures once so the popup height is known before the popup is first shown,
                    // because the offset below depends on it.
                    if (popupView.getMeasuredHeight() == 0) {
                        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    }
                    int location[]=new int[2];
                    View view = findViewById(R.id.cs_edit);
                    view.getLocationOnScreen(location);
                    // The popup sits 150 px above the top of the cs_edit view, leaving room for
                    // its height. For example, with the view's top at screen y 1600 and a popup
                    // 200 px tall, the popup opens at y 1250.
                    int yOffset = location[1] - popupView.getMeasuredHeight() - 150;
                    int xOffset = 0;
                    popupWindow.showAtLocation(view, 0, xOffset, yOffset);
                }
            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int a, float progressFloat,
                                          boolean b) {
                // The preview width follows every value, including 0. The doodle size is set only
                // for positive values, and 0 or below is pushed back to 1.
                applyPaintWidth(EraserBitmapLayout.this, a);
                if (a <= 0) {
                    seekBar.setProgress((float) 1);
                } else {
                    applySize(EraserBitmapLayout.this, a);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress,
                                             float progressFloat, boolean fromUser) {
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {

            // A mutable ARGB_8888 copy is kept, so the caller's bitmap is never handed to the
            // doodle. The repair button also builds its brush colour from this copy.
            this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            //set bitmap to doodle view

            doodleView = new EraserDoodleView(getContext(), this.bitmap, true,
                    new EmptyEraserListener(
                            this));
            doodle = doodleView;
            // Touches on the doodle view go through this gesture listener, which also tracks the
            // selected item that setSize resizes.
            doodleController = new DoodleOnTouchGestureListener(doodleView, new NoOpEraserListener(this));
            DoodleTouchDetector doodleTouchDetector = new DoodleTouchDetector(getContext(),
                    doodleController);
            doodleView.setDefaultTouchDetector(doodleTouchDetector);
            doodleView.setPen(DoodlePen.BRUSH);
            doodleView.setShape(DoodleShape.HAND_WRITE);
            doodleView.setColor(new DoodleColor(Color.WHITE));
            // Any earlier doodle view is replaced, so only one canvas is ever in the container.
            imageContainer.removeAllViews();
            imageContainer.addView(doodleView);
            // doodle was just assigned, so this always runs. It leaves the view in eraser mode,
            // and the setPen override marks the eraser button as selected. The brush defaults
            // above take effect only once repair is pressed.
            if (doodle != null) {
                doodle.setPen(DoodlePen.ERASER);
                doodle.setSize(doodle.getSize());
            }


        }
    }

    public void setCallback(DoodleViewLayout.DoodleSaveCallback callback) {
        this.callback = callback;
    }

    /**
     * Static bridge that the seek-bar listener uses to reach the private preview-width setter.
     */
    public static void applyPaintWidth(EraserBitmapLayout eraserBitmapLayout, int a) {
        eraserBitmapLayout.setPaintModeViewWidth(a);
    }

    /**
     * Static bridge to the private setSize, used only for positive seek-bar values.
     */
    public static void applySize(EraserBitmapLayout eraserBitmapLayout, int a) {
        eraserBitmapLayout.setSize(a);
    }

    public EraserBitmapLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    public EraserBitmapLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Doodle view that refreshes the layout's buttons after every undo, redo, added item and pen
     * change. The next button is selected while redo items remain, the last button while drawn
     * items remain, and exactly one of eraser or repair is selected for those two pens.
     */
    public class EraserDoodleView extends DoodleView {
        public final EraserBitmapLayout layout;

        public EraserDoodleView(Context context, Bitmap bitmap, boolean isEditable,
                                IDoodleListener listener) {
            super(context, bitmap, isEditable, listener);
            layout = EraserBitmapLayout.this;
        }

        @Override
        public boolean undo() {
            boolean result = super.undo();
            layout.nextButton.setSelected(getRedoItemCount() > 0);
            layout.lastButton.setSelected(getItemCount() > 0);
            return result;
        }

        @Override
        public void addItem(IDoodleItem item) {
            // A new stroke empties the redo stack, so after any drawing the next button always
            // ends up unselected.
            addItemInner(item);
            mRedoItemStack.clear();
            layout.nextButton.setSelected(getRedoItemCount() > 0);
            layout.lastButton.setSelected(getItemCount() > 0);
        }

        @Override
        public boolean redo(int backCount) {
            boolean result = super.redo(backCount);
            layout.nextButton.setSelected(getRedoItemCount() > 0);
            layout.lastButton.setSelected(getItemCount() > 0);
            return result;
        }

        @Override
        public void setPen(IDoodlePen pen) {
            super.setPen(pen);
            // Pens other than brush and eraser leave both buttons as they were.
            if (pen == DoodlePen.BRUSH) {
                layout.repairButton.setSelected(true);
                layout.eraserButton.setSelected(false);
            } else if (pen == DoodlePen.ERASER) {
                layout.repairButton.setSelected(false);
                layout.eraserButton.setSelected(true);
            }
        }
    }


}
