/*
 * Background picker panel shown over a cut-out image. The constructor inflates the layout and
 * reads the shared BackgroundCache. If its entries are not loaded yet, a BackgroundLoadListener is
 * queued in pendingCallbacks instead of building the list. Otherwise the list gets a leading blank
 * entry followed by the cached backgrounds, and the buttons and touch view are wired.
 * setInputBitmap defers its work to an EffectsBackgroundTask posted on this view, the result goes
 * out through LightListener, and the four bitmaps are recycled when the view leaves the window.
 */
package com.rennelia.imagelibrary.view;

import app.assetcache.BackgroundCache;
import app.background.editor.model.BackgroundEntry;
import app.background.editor.model.BackgroundKey;
import app.image.editor.databinding.BackgroundEditorBinding;
import app.image.editor.listeners.BackgroundLoadListener;
import app.ui.edit.listeners.EffectsBackgroundClickListener;
import app.ui.listeners.EffectsBackgroundTask;
import app.ui.listeners.EffectsClickListener;
import app.ui.listeners.EffectsItemListener;
import app.ui.listeners.LoadingDialog;
import app.ui.listeners.EffectsTouchListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

public class EffectsBackgroundLayout extends FrameLayout {
    public Context context;
    /**
     * Row order matches backgroundList, since populateEffects maps each entry to one key in the
     * same order; index 0 is the blank entry.
     */
    public ArrayList<BackgroundEntry> effects = new ArrayList<>();
    /** The loading dialog shown while the cut-out is made and while the result is saved. */
    public LoadingDialog selectionListener;
    public BackgroundEditorBinding binding;
    /** The binding under the names the panel's listeners use. */
    public BackgroundEditorBinding views, viewHolder;
    public Bitmap sourceBitmap;
    public Bitmap effectBitmap;
    public LightListener lightListener;

    public LightListener getLightListener() {
        return lightListener;
    }

    public void setLightListener(LightListener lightListener) {
        this.lightListener = lightListener;
    }

    public Bitmap previewBitmap;
    public Bitmap thumbBitmap;


    public EffectsBackgroundLayout(@NonNull Context context) {
        this(context, null);
    }

    public EffectsBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectsBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_effects_background, this, true);
        // Both alias binding, so all three names reach the same views.
        views = viewHolder = binding;

        BackgroundCache backgroundCache = BackgroundCache.InstanceHolder.INSTANCE;
        ArrayList<BackgroundEntry> entries = backgroundCache.entries;

        // In the first branch the list, buttons and touch listener are not set here.
        if (entries == null || entries.isEmpty()) {
           BackgroundLoadListener listener = new BackgroundLoadListener(this);
           backgroundCache.pendingCallbacks.add(listener);
        } else {
            // The blank entry comes first; populateEffects shows any entry without a thumbPath as
            // ic_default_none with the edit_crop_origin title.
            effects.add(new BackgroundEntry());
            effects.addAll(entries);
            populateEffects();
            bindListeners();
            binding.touchView.setOnTouchListener(new EffectsTouchListener(this));

        }
    }
    public final void bindListeners() {

        // Confirm saves the picture; close leaves the panel (the two were swapped).
        binding.applyButton.setOnClickListener(new EffectsClickListener(this));
        binding.closeButton.setOnClickListener(new EffectsBackgroundClickListener(this));
    }
    @Override
    public void onDetachedFromWindow() {
        // Each bitmap is recycled only if present and not already recycled, and its image view is
        // cleared so it cannot draw the recycled bitmap.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
            binding.sourceImageView.setImageBitmap(null);
        }

        if (effectBitmap != null && !effectBitmap.isRecycled()) {
            effectBitmap.recycle();
            effectBitmap = null;
            binding.effectImageView.setImageBitmap(null);
        }

        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
            previewBitmap = null;
            binding.previewImageView.setImageBitmap(null);
        }

        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
            thumbBitmap = null;
            binding.thumbImageView.setImageBitmap(null);
        }

        super.onDetachedFromWindow();
    }
    public final void populateEffects() {


        ArrayList<BackgroundKey> backgroundKeyList = new ArrayList<>();

        for (BackgroundEntry entry : effects) {


            BackgroundKey key;
            // TextUtils.isEmpty treats null and an empty path alike.
            if (TextUtils.isEmpty(entry.thumbPath)) {
                key = new BackgroundKey(R.mipmap.ic_default_none, context.getResources().getString(R.string.edit_crop_origin));
            } else {
                key = new BackgroundKey(entry.thumbPath, entry.name);
            }
            backgroundKeyList.add(key);
        }
        binding.backgroundList.setData(backgroundKeyList); //Populate data
        // EffectsItemListener receives this layout and handles row selection.
        binding.backgroundList.setmSelectedLinstener(new EffectsItemListener(this));

    }
    public void setInputBitmap(Bitmap inputBitmap) {
        // post queues the task on the UI thread rather than running it within this call.
        post(new EffectsBackgroundTask(this, inputBitmap));
    }

    public interface LightListener {
        /** The bitmap with the effect background is the new image. */
        void applyBitmap(Bitmap bitmap);

        /** The panel was left without a result. */
        void onEditFinished();
    }
}
