/*
 * A RelativeLayout that holds image sticker views in a list, along with a second list of selected
 * stickers and settings such as box colour, stroke and auto-top. Adding a sticker is deferred:
 * addStickerAt posts a StickerAddTask with position percentages, angle, gap, title and alpha, so
 * the sticker is not in the list yet when the call returns. hideOtherHelpBoxes and selectSticker
 * leave at most one help box showing. removeSticker takes a sticker out of both lists and out of
 * the view hierarchy.
 */
package com.rennelia.imagelibrary.view;

import app.ui.edit.listeners.StickerAddTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class StickerImageGroupLayout extends RelativeLayout {
    public final static String TAG = StickerImageGroupLayout.class.getSimpleName();
    public ArrayList<StickerView> stickerViews = new ArrayList<>();
    public ArrayList<StickerView> selectedViews = new ArrayList<>();
    /** The sticker tasks' name for stickerViews (the same list). */
    public final ArrayList<StickerView> allStickerViews = stickerViews;
    /** Highest elevation given so far; a sticker brought to the top gets one more. */
    public float topElevation;
    public StickerView.StickerListener operateListener;
    public ImageNoneSelectedListener noneSelectedListener;
    public AddStickerListener addStickerListener;
    public float defaultImageStroke;
    public boolean autoTop;
    public boolean stickerPointerEnabled;
    /**
     * Default corner radius for the selection box.
     */
    public float boxRadius = 10;
    /**
     * Selection box colour; white until setmSelectedBoxColor changes it.
     */
    public int selectedBoxColor = Color.WHITE;
    public Context context;

    public StickerImageGroupLayout(@NonNull Context context) {
        this(context, null);
    }

    public StickerImageGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerImageGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public ArrayList<StickerView> getAllStickerView() {
        return stickerViews;
    }



    public void setOnStickerOperateListener(StickerView.StickerListener operateListener) {
        this.operateListener = operateListener;
    }


    public final void hideOtherHelpBoxes(StickerView currentStickerView) {
        // A null argument matches no view, so every help box that is showing is hidden.
        for (StickerView view : stickerViews) {
            if (!view.equals(currentStickerView)) {
                if (view.showHelpBox) {
                    view.setShowHelpBox(false);
                }
            }
        }
    }


    public void addBitmapSticker(Bitmap bitmap) {
        // Uses position 0,0, angle 0, alpha 1, gap 0 and an empty title.
        addStickerAt(bitmap, 0, 0, 0, 1, 0f, "");
    }

    public void addStickerAt(Bitmap bitmap, float percentX, float percentY, float angle, int alpha, final float gap, final String title) {
        // Posting puts the add on the UI thread's queue, so stickerViews is not yet changed when
        // this method returns.
        post(new StickerAddTask(this, bitmap, percentX, percentY, angle, gap, title, alpha));
    }

    public ImageNoneSelectedListener getmSelectedNoneListener() {
        return noneSelectedListener;
    }

    public void setmSelectedNoneListener(ImageNoneSelectedListener noneSelectedListener) {
        this.noneSelectedListener = noneSelectedListener;
    }

    public void setmOnAddStickerListener(AddStickerListener addStickerListener) {
        this.addStickerListener = addStickerListener;
    }

    public void setmStickerPointerIsEnable(boolean stickerPointerEnabled) {
        this.stickerPointerEnabled = stickerPointerEnabled;
    }

    private StickerView getFristStickerView() {
        // Returns the earliest-added sticker, or null when the list is empty.
        for (StickerView view : stickerViews) {
            return view;
        }
        return null;
    }

    public static StickerView firstStickerOf(StickerImageGroupLayout layout) {
        return layout.getFristStickerView();
    }


    /** The sticker tasks' name for firstStickerOf. */
    public static StickerView firstStickerViewOf(StickerImageGroupLayout layout) {
        return firstStickerOf(layout);
    }

    /** Makes sticker the one showing its help box: every other sticker's box is hidden. */
    public void selectSticker(StickerView sticker) {
        hideOtherHelpBoxes(sticker);
    }

    public void setIsAutoTop(boolean auto) {
        this.autoTop = auto;
    }

    public void removeSticker(StickerView stickerView) {
        try {
            // The view is removed from the layout only if the sticker is in the list; the selected
            // list is cleaned either way.
            if (stickerViews.contains(stickerView)) {
                // ArrayList.remove(Object) removes only the first match, so a sticker listed twice
                // would stay in the list once.
                stickerViews.remove(stickerView);
                this.removeView(stickerView);
            }
            if (selectedViews.contains(stickerView)) {
                selectedViews.remove(stickerView);
            }
        } catch (Exception ex) {

        }
    }

    public void setmSelectedBoxColor(int bgColor) {
        selectedBoxColor = bgColor;
    }

    public void setDefaultImageStroke(float defaultImageStroke) {
        this.defaultImageStroke = defaultImageStroke;
    }

    /**
     * Callback type that is handed the sticker that was just added.
     */
    public interface AddStickerListener {
        void onStickerAdded(StickerView newAddSticker);

    }

    /** The sticker tasks' name for the none-selected listener type. */
    public interface NoneSelectedListener {
    }

    /**
     * This listener type adds no methods to the empty NoneSelectedListener it extends.
     */
    public interface ImageNoneSelectedListener extends NoneSelectedListener {

    }

}
