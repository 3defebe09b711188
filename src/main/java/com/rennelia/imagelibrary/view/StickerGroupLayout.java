/*
 * A RelativeLayout that keeps each text sticker view mapped to its AddTextBean state, in the order
 * the stickers were added. hideOtherHelpBoxes hides the help box on every sticker except one, and
 * clearSelection uses it with null to hide them all before emptying the selection list.
 * postMessage queues a PostedTextTask on this view's message queue instead of running it at once.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.AddTextBean;
import app.ui.listeners.PostedTextTask;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StickerGroupLayout extends RelativeLayout {
    public final static String TAG = StickerGroupLayout.class.getSimpleName();
    /**
     * The LinkedHashMap keeps the order stickers were added, which decides which sticker
     * getFristStickerView returns.
     */
    public LinkedHashMap<StickerView, AddTextBean> stickerMap = new LinkedHashMap<>();
    public ArrayList<StickerView> selectedViews = new ArrayList<>();
    public StickerView.StickerListener operateListener;
    public NoneSelectedListener noneSelectedListener;
    public Context context;

    public StickerGroupLayout(@NonNull Context context) {
        this(context, null);
    }

    public StickerGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Returns the live map, so changes made through it change this layout's state.
     */
    public LinkedHashMap<StickerView, AddTextBean> getAllStickerView() {
        return stickerMap;
    }

    public void setOnStickerOperateListener(StickerView.StickerListener operateListener) {
        this.operateListener = operateListener;
    }

    public AddTextBean getStickerState(StickerView view) {
        if (stickerMap == null) {
            return null;
        }
        // Returns null when the view is not a key in the map.
        return stickerMap.get(view);
    }

    public final void hideOtherHelpBoxes(StickerView currentStickerView) {
        for (Map.Entry<StickerView, AddTextBean> entry : stickerMap.entrySet()) {
            StickerView view = entry.getKey();
            // equals(null) is false for every view, so passing null hides all help boxes.
            if (!view.equals(currentStickerView)) {
                // setShowHelpBox is called only on views whose box is showing.
                if (view.showHelpBox) {
                    view.setShowHelpBox(false);
                }
            }
        }
    }

    public void postMessage(String uriString) {
        // The task runs later on the UI thread, after the current work finishes.
        this.post(new PostedTextTask(this, uriString));
    }

    public NoneSelectedListener getmSelectedNoneListener() {
        return noneSelectedListener;
    }

    public void setmSelectedNoneListener(NoneSelectedListener noneSelectedListener) {
        this.noneSelectedListener = noneSelectedListener;
    }

    /**
     * The loop returns the first key in insertion order, or null when the map is empty.
     */
    private StickerView getFristStickerView() {
        for (Map.Entry<StickerView, AddTextBean> entry : stickerMap.entrySet()) {
            StickerView view = entry.getKey();
            return view;
        }
        return null;
    }

    /**
     * This static accessor exposes the private lookup to code outside the class.
     */
    public static StickerView firstStickerOf(StickerGroupLayout layout) {
        return layout.getFristStickerView();
    }

    public void clearSelection() {
        hideOtherHelpBoxes(null);
        // Only the selection list is cleared; the stickers stay in the map and in the layout.
        selectedViews.clear();
    }

    public interface NoneSelectedListener {
        void onNoneSelected();
    }
}
