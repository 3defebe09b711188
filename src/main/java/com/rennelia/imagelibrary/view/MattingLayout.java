/*
 * Runs the manual cut-out editor. It inflates the editor layout, wires the close, confirm, undo,
 * redo, eraser, repair and auto buttons, and drives a brush-size seek bar with a preview popup.
 * setBitmap stores the image and queues BitmapScaleTask, which scales it and then creates the
 * DrawingView. Until then drawingView is null, and the undo, redo, eraser, repair and brush-size
 * handlers return early or do nothing. Undo and redo move encoded snapshots between the drawing
 * view's two history lists and redraw from the decoded step.
 */
package com.rennelia.imagelibrary.view;

import app.common.util.text.StringBuilderHelper;
import app.ui.editor.listeners.AutoClickListener;
import app.ui.listeners.LoadingDialog;
import app.ui.listeners.MattingClickListener;
import app.ui.editor.listeners.MattingViewSwapTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import java.util.ArrayList;

/**
 * 抠图处理部分
 */
public class MattingLayout extends FrameLayout {

    /**
     * The image being edited; BitmapScaleTask replaces it with the scaled copy.
     */
    public Bitmap sourceBitmap;

    public ConstraintLayout mattingContainer;
    public View eraserButton;
    public View repairButton;

    public View undoButton;
    public View redoButton;
    public FrameLayout backgroundContainer;

    /**
     * Null until DrawingViewInitializer has run after setBitmap.
     */
    public DrawingView drawingView;

    /**
     * Set to false when undo removes the step equal to drawingView.encodedSnapshot, and to true
     * when redo re-applies that step.
     */
    public boolean baseRestored;

    public MattingCallback callback;

    /**
     * The brush-size preview popup. It is shown from onStopTrackingTouch and dismissed from
     * getProgressOnActionUp.
     */
    public PopupWindow strokeWidthPopup;
    public View popupContentView;
    public PaintModeView paintModeView;
    public LoadingDialog loadingDialog;

    public MattingLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MattingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MattingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 初始化
     */
    public final void initViews(Context context) {
        FrameLayout.inflate(context, R.layout.layout_matting, this);
        // 8 dp converted to pixels for the current display. It only sets the preview's starting
        // width, which the seek bar progress replaces below.
        float defaultStrokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8,
                getResources().getDisplayMetrics()
        );
        // 画笔大小
        popupContentView = LayoutInflater.from(getContext()).inflate(R.layout.view_set_stoke_width, null);
        paintModeView = popupContentView.findViewById(R.id.paint_view);
        strokeWidthPopup = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        strokeWidthPopup.setBackgroundDrawable(new BitmapDrawable());
        paintModeView.setPaintStrokeColor(Color.WHITE);
        paintModeView.setPaintStrokeWidth(defaultStrokeWidth);


        backgroundContainer = findViewById(R.id.background_container);
        mattingContainer = findViewById(R.id.matting_layout);

        // 设置退出监听
        findViewById(R.id.ib_editor_close).setOnClickListener(new MattingClickListener(this));

        (findViewById(R.id.ib_editor_yes)).setOnClickListener(view -> {
            // The worker thread only posts MattingViewSwapTask back to the main looper, so the
            // swap itself runs on the main thread.
            new Thread(() -> {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new MattingViewSwapTask(this));
            }).start();
        });

        undoButton = (findViewById(R.id.ib_editor_last)); // 返回上一步
        undoButton.setOnClickListener(view -> {
            // 返回上一步操作
            if (drawingView == null) {
                return;
            }
            // The selected state serves as the enabled flag. The button-state refresh below
            // selects the button only while undo steps remain.
            if (!undoButton.isSelected()) {
                return;
            }
            System.out.println(StringBuilderHelper.create("%%%%%% AutoErase_undo.size() ")
                    .append(drawingView.undoHistory.size()).toString());
            // Entries are removed only while more than one exists, so the oldest entry stays in
            // place; with a single entry the click does nothing.
            if (drawingView.undoHistory.size() > 1) {
                System.out.println(StringBuilderHelper.create("%%%%%% AutoErase_undo.size()-1  ==  ")
                        .append(drawingView.undoHistory.size()).toString());
                ArrayList<String> undoList = drawingView.undoHistory;
                // The newest step moves to the redo list, and the step now on top of undoHistory
                // is decoded and shown. For example, undo [A, B, C] with redo [] becomes undo [A,
                // B] and redo [C], showing B.
                String step = undoList.remove(undoList.size() - 1);
                drawingView.redoHistory.add(step);
                if (undoList.size() > 0) {
                    System.out.println(StringBuilderHelper.create("%%%%%% AutoErase_undo.size()-1 show  ==  ")
                            .append(undoList.size() - 1).toString());
                    drawingView.stepBitmap = drawingView.decodeBitmap(undoList.get(undoList.size() - 1));
                    drawingView.brushPaint.setXfermode(null);
                    drawingView.prepareCanvas();
                    drawingView.bitmapPaint.setAlpha(255);
                    // After prepareCanvas, the source bitmap is drawn at full alpha at the origin
                    // of the work canvas, and the view is invalidated so it repaints.
                    drawingView.workCanvas.drawBitmap(drawingView.sourceBitmap, 0.0F, 0.0F, drawingView.bitmapPaint);
                    drawingView.invalidate();
                    // 更新撤销/重做按钮状态
                    if (drawingView.callback != null) {
                        redoButton.setSelected(drawingView.getRedoCount() > 0);
                        undoButton.setSelected(drawingView.getUndoCount() > 0);
                    }
                    // Stepping back past the snapshot held in encodedSnapshot clears baseRestored.
                    if (step.equals(drawingView.encodedSnapshot) && drawingView.callback != null) {
                        baseRestored = false;
                    }
                }
            }
        });

        redoButton = (findViewById(R.id.ib_editor_next)); // 前进到下一步
        redoButton.setOnClickListener(view -> {
            // 前进到下一步操作
            if (drawingView == null) {
                return;
            }
            if (!redoButton.isSelected()) {
                return;
            }
            System.out.println(StringBuilderHelper.create("%%%%%% AutoErase_redo.size() ")
                    .append(drawingView.redoHistory.size()).toString());
            // Redo pops the newest redo entry back onto undoHistory and shows it directly. For
            // example, undo [A, B] with redo [C] becomes undo [A, B, C] and redo [], showing C.
            if (drawingView.redoHistory.size() > 0) {
                ArrayList<String> redoList = drawingView.redoHistory;
                String step = redoList.remove(redoList.size() - 1);
                System.out.println(StringBuilderHelper.create("%%%%%% AutoErase_redo.size()-1  ==  ")
                        .append(redoList.size()).toString());
                drawingView.undoHistory.add(step);
                System.out.println(StringBuilderHelper.create("%%%%%% AutoErase_redo.size()-1 show ==  ")
                        .append(redoList.size() - 1).toString());
                drawingView.stepBitmap = drawingView.decodeBitmap(step);
                drawingView.prepareCanvas();
                drawingView.bitmapPaint.setAlpha(255);
                drawingView.workCanvas.drawBitmap(drawingView.sourceBitmap, 0.0F, 0.0F, drawingView.bitmapPaint);
                drawingView.invalidate();
                drawingView.notifyHistoryChanged();
                // Re-applying the snapshot held in encodedSnapshot sets baseRestored.
                if (step.equals(drawingView.encodedSnapshot) && drawingView.callback != null) {
                    baseRestored = true;
                }
            }
        });

        eraserButton = findViewById(R.id.ib_editor_eraser);
        eraserButton.setOnClickListener(view -> {
            MattingLayout.setEraserMode(this);
        });


        repairButton = findViewById(R.id.ib_editor_repair);
        repairButton.setOnClickListener(view -> {
            if (drawingView == null) {
                return;
            }
            // Repair mirrors setEraserMode: the repair button is selected, manual erase is on,
            // erasing is off and the mode is 1.
            eraserButton.setSelected(false);
            repairButton.setSelected(true);
            drawingView.manualEraseEnabled = true;
            drawingView.erasingEnabled = false;
            drawingView.setMode(1);
            drawingView.setCursorVisibility(true, false);
        });


        ImageView mAutoIv = findViewById(R.id.iv_auto); // 自动处理
        mAutoIv.setOnClickListener(new AutoClickListener(this));

        //设置拖动点
        BubbleSeekBar mSeekbar = findViewById(R.id.seekbar);
        // The preview starts at this progress value. The drawing view gets no width here because
        // it does not exist yet.
        mSeekbar.setProgress(50f);
        setPaintModeViewWidth(mSeekbar.getProgress());
        mSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Each change updates both widths: the preview gets the raw progress, and the
                // drawing view gets the progress plus 8 through setPaintStrokeWidth.
                MattingLayout.applyPaintModeWidth(MattingLayout.this, progress);
                MattingLayout.applyStrokeWidth(MattingLayout.this, progress);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (strokeWidthPopup != null && strokeWidthPopup.isShowing()) {
                    strokeWidthPopup.dismiss();
                }
            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
                if (strokeWidthPopup != null && !strokeWidthPopup.isShowing()) {
                    // The popup content is measured once with unspecified specs so that its height
                    // is known before the first show.
                    if (popupContentView.getMeasuredHeight() == 0) {
                        popupContentView.measure(0, 0);
                    }
                    int[] location = new int[2];
                    View locationAnchor = findViewById(R.id.include_edit);
                    locationAnchor.getLocationOnScreen(location);
                    int xOffset = 0;
                    // The popup sits above the edit bar: its top is the bar's top on screen, minus
                    // the popup height, minus a further 150 px. For example, a bar at y 1600 and a
                    // popup 200 px tall give y 1250, at the left edge.
                    int yOffset = location[1] - popupContentView.getMeasuredHeight();
                    yOffset -= 150;
                    strokeWidthPopup.showAtLocation(locationAnchor, Gravity.NO_GRAVITY, xOffset, yOffset);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }


    /**
     * 设置画笔大小
     */
    public static void applyPaintModeWidth(MattingLayout layout, int width) {
        layout.setPaintModeViewWidth(width);
    }

    /**
     * 设置画笔大小
     */
    public static void applyStrokeWidth(MattingLayout layout, int width) {
        layout.setPaintStrokeWidth(width);
    }

    private void setPaintModeViewWidth(int width) {
        if (paintModeView != null) {
            paintModeView.setPaintStrokeWidth(width);
        }
    }

    /**
     * 设置画笔大小
     */
    private void setPaintStrokeWidth(int width) {
        if (drawingView != null) {
            // The drawing width is offset by 8, so progress 0 gives 8 and progress 50 gives 58.
            drawingView.setPaintStrokeWidth(width + 8);
        }
    }

    /**
     * 设置边缘平滑度
     */
    private void setSmoothness(int smoothness) {
        if (drawingView != null) {
            // Smoothness is offset by 2, so 0 becomes 2.
            drawingView.setSmoothness(smoothness + 2);
        }
    }

    /**
     * 切换到擦除模式
     */
    public static void setEraserMode(MattingLayout layout) {
        // This does nothing until the drawing view exists. After that it selects the eraser
        // button, sets mode 0 with erasing on and manual erase off, and shows the cursor.
        if (layout.drawingView != null) {
            layout.eraserButton.setSelected(true);
            layout.repairButton.setSelected(false);
            layout.drawingView.erasingEnabled = true;
            layout.drawingView.manualEraseEnabled = false;
            layout.drawingView.setMode(0);
            layout.drawingView.setCursorVisibility(true, false);
        }
    }

    /**
     * 设置需要编辑的图片
     */
    public void setBitmap(Bitmap bitmap) {
        RelativeLayout rootLayout = this.findViewById(R.id.rootLayout);

        this.sourceBitmap = bitmap;
        View includeEditView = findViewById(R.id.include_edit);
        // Posting to include_edit delays scaling until that view has been laid out, because
        // BitmapScaleTask subtracts its measured height from the screen height.
        includeEditView.post(new BitmapScaleTask(this, includeEditView, rootLayout));
    }

    /**
     * 获取修剪后的Bitmap
     */
    private Bitmap getTrimBitmap() {
        // Finds the tightest box around pixels not equal to Color.TRANSPARENT. It scans columns
        // from the left and from the right, then rows from the top and from the bottom. Each scan
        // stops at the first line that holds such a pixel.
        if (drawingView != null) {
            Bitmap bm = drawingView.getBitmap();
            int h = bm.getHeight();
            int w = bm.getWidth();
            int trim_top = -1, trim_bottom = -1, trim_left = -1, trim_right = -1;
            // Each trim variable doubles as its loop's found flag. The outer scan continues only
            // while the value is still -1.
            for (int i = 0; i < w && trim_left == -1; i++) {
                for (int j = 0; j < h; j++) {
                    if (bm.getPixel(i, j) != Color.TRANSPARENT) {
                        trim_left = i;
                        break;
                    }
                }
            }
            for (int i = w - 1; i >= 0 && trim_right == -1; i--) {
                for (int j = 0; j < h; j++) {
                    if (bm.getPixel(i, j) != Color.TRANSPARENT) {
                        trim_right = i;
                        break;
                    }
                }
            }
            for (int i = 0; i < h && trim_top == -1; i++) {
                for (int j = 0; j < w; j++) {
                    if (bm.getPixel(j, i) != Color.TRANSPARENT) {
                        trim_top = i;
                        break;
                    }
                }
            }
            for (int i = h - 1; i >= 0 && trim_bottom == -1; i--) {
                for (int j = 0; j < w; j++) {
                    if (bm.getPixel(j, i) != Color.TRANSPARENT) {
                        trim_bottom = i;
                        break;
                    }
                }
            }
            // trim_left is still -1 only when every pixel is transparent, and in that case the
            // uncropped bitmap is returned.
            if (trim_left == -1) {
                return bm;
            }
            // For example, visible pixels in columns 10 to 20 and rows 5 to 8 give a crop at (10,
            // 5) with width 10 and height 3.
            return Bitmap.createBitmap(bm, trim_left, trim_top, trim_right - trim_left, trim_bottom - trim_top);
        }
        // Before the drawing view exists, the untrimmed source bitmap is returned.
        return this.sourceBitmap;
    }

    public void setCallback(MattingCallback callback) {
        this.callback = callback;
    }

    /**
     * 抠图消息回调接口
     */
    public interface MattingCallback {
        /** The panel was closed without a result. */
        void onMattingClose();

        /** The cut-out, with its chosen background, is the new image. */
        void onMattingResult(Bitmap bitmap);

        /**
         * The "custom" background: the host keeps the listener and opens the picker ("matting"),
         * whose image comes back through it.
         */
        void onPickBackground(MattingBackgroundLayout.OnBackgroundChangeListener listener);
    }

    /**
     * The drawing view's callback: it knows the layout whose undo / redo buttons follow the
     * history.
     */
    public static class MattingDrawingCallback implements DrawingView.DrawingCallback {
        public final MattingLayout mattingLayout;

        public MattingDrawingCallback(MattingLayout mattingLayout) {
            this.mattingLayout = mattingLayout;
        }
    }

}
