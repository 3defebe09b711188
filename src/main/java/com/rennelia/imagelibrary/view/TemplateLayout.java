/*
 * A FrameLayout that lets the user place the input image inside a chosen template. It fills a
 * picker with a leading blank entry plus the templates from TemplateCache, or, if the cache is
 * still empty, queues a TemplateLoadCallback holding this view. Picking a template decodes its
 * image, marks the fitted bounds on the overlay, and sizes and positions cropView and touchImage
 * so that inputBitmap covers the template's slot. The view owns inputBitmap (a copy made in
 * setInputBitmap) and selectedBitmap, and recycles both on detach. Touch, confirm and close input
 * go to listener objects that receive this layout.
 */
package com.rennelia.imagelibrary.view;

import app.assetcache.TemplateCache;
import app.background.editor.model.EffectSettings;
import app.background.editor.model.BackgroundKey;
import app.image.editor.listeners.TemplateLoadCallback;
import app.ui.listeners.TemplateClickListener;
import app.ui.listeners.TemplateCloseClickListener;
import app.ui.listeners.TemplateTouchListener;
import app.ui.listeners.LoadingDialog;
import app.imageeditor.ui.binding.OverlayBinding;
import app.assetcache.RectUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

public class TemplateLayout extends FrameLayout {
    public Context context;
    public final static String TAG = TemplateLayout.class.getSimpleName();

    public OverlayBinding binding;
    /**
     * Picker entries in the same order as the picker rows, so a selected position indexes this
     * list directly; when filled here, index 0 is a blank EffectSettings.
     */
    public ArrayList<EffectSettings> items = new ArrayList<>();
    /**
     * Null while the blank entry is chosen; otherwise the template whose slot is being shown.
     */
    public EffectSettings selectedItem;
    public YesOrCloseListener yesOrCloseListener;
    /**
     * Mutable ARGB_8888 copy made in setInputBitmap; this view recycles it on detach.
     */
    public Bitmap inputBitmap;
    /**
     * Decoded image of the current template; it is recycled whenever another template is decoded,
     * and again on detach.
     */
    public Bitmap selectedBitmap;
    public LoadingDialog cropView;

    public TemplateLayout(@NonNull Context context) {
        this(context, null);
    }

    public TemplateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_template, this, true);
        TemplateCache cache = TemplateCache.InstanceHolder.INSTANCE;
        ArrayList<EffectSettings> effects = cache.templates;
        // With no templates yet, items stays empty and setupPicker is not run here; the queued
        // callback is handed this view instead.
        if (effects == null || effects.isEmpty()) {
            Log.d(TAG, "数据没加载完成");
            TemplateLoadCallback callback = new TemplateLoadCallback(this);
            cache.pendingCallbacks.add(callback);
        } else {
            // The blank entry goes first so that the picker's first row means "no template".
            items.add(new EffectSettings());
            items.addAll(effects);
            setupPicker();
            Log.d(TAG, "数据加载完成");
        }
        binding.touchImage.setOnTouchListener(new TemplateTouchListener(this));
        binding.confirmButton.setOnClickListener( new TemplateClickListener(this));
        binding.closeButton.setOnClickListener(new TemplateCloseClickListener(this));
    }

    public YesOrCloseListener getYesOrCloseListener() {
        return yesOrCloseListener;
    }

    @Override
    public void onDetachedFromWindow() {
        // Both owned bitmaps are recycled and their image views cleared when the view leaves the
        // window, so they cannot be shown again afterwards.
        recycleBitmap(selectedBitmap);
        binding.image.setImageBitmap(null);
        recycleBitmap(inputBitmap);
        binding.touchImage.setImageBitmap(null);
        super.onDetachedFromWindow();
    }

    /**
     * Does nothing for null or already recycled bitmaps, so repeated calls on the same field are
     * harmless.
     */
    public final void recycleBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }

    /**
     * Builds one BackgroundKey per item, in order, and wires selection; picker position N always
     * refers to items.get(N).
     */
    public final void setupPicker() {
        ArrayList<BackgroundKey> keys = new ArrayList<>();
        for (EffectSettings effect : items) {
            // Entries without a thumbnail path get the default icon and the "origin" label.
            if (TextUtils.isEmpty(effect.thumbPath)) {
                keys.add(new BackgroundKey(R.mipmap.ic_default_none, context.getResources().getString(R.string.edit_crop_origin)));
            } else {
                keys.add(new BackgroundKey(effect.thumbPath, effect.name));
            }
        }
        binding.itemList.setData(keys);
        binding.itemList.setmSelectedLinstener(new RectCommonRecyclerViewLayout.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                EffectSettings item = items.get(position);
                // Blank entry: hides the crop view and overlay, restores the plain input image and
                // clears the selection.
                if (TextUtils.isEmpty(item.thumbPath)) {
                    binding.cropView.setVisibility(View.GONE);
                    binding.background.setBackgroundColor(Color.TRANSPARENT);
                    binding.image.setImageBitmap(inputBitmap);
                    binding.overlay.setVisibility(View.GONE);
                    selectedItem = null;
                } else {
                    Bitmap decoded = BitmapFactory.decodeFile(item.templatePath);
                    // If decoding fails, the previous selection, bitmap and layout all stay as
                    // they were.
                    if (decoded == null) {
                        Log.w(TAG, "template image could not be decoded: " + item.templatePath);
                        return;
                    }
                    selectedItem = item;
                    binding.cropView.setVisibility(View.VISIBLE);
                    binding.background.setBackgroundColor(Color.WHITE);
                    // The old template bitmap is recycled only after a new one has decoded, and
                    // before the field is overwritten.
                    recycleBitmap(selectedBitmap);
                    selectedBitmap = decoded;
                    binding.image.setImageBitmap(selectedBitmap);
                    // bound is the template's rectangle inside the image view, and scale maps
                    // template pixels to view pixels; e.g. a 1000-wide bitmap fitted into a
                    // 500-wide bound gives scale 0.5.
                    RectF bound = RectUtil.getFitRect(binding.image.getWidth(),
                            binding.image.getHeight(), selectedBitmap);
                    float scale = bound.width() / selectedBitmap.getWidth();
                    binding.overlay.setVisibility(View.VISIBLE);

                    // Mark the fitted image bounds on the overlay
                    OverView overView = binding.overlay;
                    overView.rectLeft = bound.left;
                    overView.rectTop = bound.top;
                    overView.rectRight = bound.left + bound.width();
                    overView.rectBottom = bound.top + bound.height();
                    overView.invalidate();

                    // The item's slot, given in template pixels, is converted into view pixels
                    // with the same scale.
                    RectF rect = new RectF(item.x, item.y,
                            item.x + item.width, item.y + item.height);
                    rect = RectUtil.scaleRect(rect, scale);
                    RectF targrect = RectUtil.getCropRect(rect.width(), rect.height(), inputBitmap,
                            ImageView.ScaleType.CENTER_CROP);
                    // Taking the larger ratio enlarges the slot box until it matches the crop
                    // rectangle in both directions; e.g. slot 100x50 with targrect 120x50 gives
                    // max(1.2, 1.0) = 1.2, so realW = 120 and realH = 60.
                    float finalScale = Math.max(targrect.width() / rect.width(),
                            targrect.height() / rect.height());
                    float realW = rect.width() * finalScale;
                    float realH = rect.height() * finalScale;
                    // Centres the enlarged box on the slot and shifts it by the fitted bounds'
                    // origin; e.g. rect.left 20, bound.left 10, realW 120, width 100 gives 20 + 10
                    // - 10 = 20.
                    float viewX = rect.left + bound.left - (realW - rect.width()) / 2;
                    float viewY = rect.top + bound.top - (realH - rect.height()) / 2;
                    binding.touchImage.setImageBitmap(inputBitmap);
                    RelativeLayout.LayoutParams cp = (RelativeLayout.LayoutParams) binding.cropView.getLayoutParams();
                    // Margins are truncated toward zero, while the sizes below are rounded to the
                    // nearest pixel by adding 0.5.
                    cp.leftMargin = (int) (viewX);
                    cp.topMargin = (int) (viewY);
                    cp.width = (int) (realW + 0.5f);
                    cp.height = (int) (realH + 0.5f);
                    binding.cropView.setLayoutParams(cp);
                    // touchImage takes the crop view's size at its top-left corner, with right and
                    // bottom margins of five and ten times that size.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.touchImage.getLayoutParams();
                    lp.width = cp.width;
                    lp.height = cp.height;
                    lp.leftMargin = 0;
                    lp.topMargin = 0;
                    lp.rightMargin = cp.width * 5;
                    lp.bottomMargin = cp.height * 10;
                    binding.touchImage.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * src must be non-null; the copy is mutable and separate from src, so the caller keeps
     * ownership of its own bitmap.
     */
    public void setInputBitmap(Bitmap src) {
        inputBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        binding.image.setImageBitmap(inputBitmap);
    }

    public void setYesOrCloseListener(YesOrCloseListener listener) {
        this.yesOrCloseListener = listener;
    }

    /**
     * Host callbacks: onConfirm hands over a result bitmap, and onClose reports dismissal.
     */
    public interface YesOrCloseListener {
        void onConfirm(Bitmap bitmap);

        void onClose();
    }
}
