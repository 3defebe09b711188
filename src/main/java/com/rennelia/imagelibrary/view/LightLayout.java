/*
 * Shows an input image, a result image and a list of backgrounds built from the items held by the
 * shared BackgroundHolder. If those items are already there at construction, the list, the touch
 * listener and the buttons are wired at once. Otherwise a LightLoadCallback is queued on the
 * holder and none of them are set in the constructor. The input and result bitmaps are recycled
 * when the view leaves the window.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.BackgroundHolder;
import app.background.editor.model.BackgroundItem;
import app.background.editor.model.BackgroundKey;
import app.image.editor.binding.LightBinding;
import app.ui.image.listeners.LightCloseListener;
import app.image.editor.listeners.LightImageBinder;
import app.ui.listeners.LightLoadCallback;
import app.ui.listeners.LoadingDialog;
import app.ui.editor.listeners.LightTouchListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

public class LightLayout extends FrameLayout {
    public static final String TAG = LightLayout.class.getSimpleName();
    public LightBinding binding;
    public ArrayList<BackgroundItem> items = new ArrayList<>();
    public Context context;

    public LightListener getLightListener() {
        return lightListener;
    }

    public LightListener lightListener;
    /** The loading dialog shown while the light is mapped onto the image. */
    public LoadingDialog lightTool;
    /** The views ContentCropTask maps the light from (the binding under that name). */
    public LightBinding lightView;

    public boolean loaded;

    public LightLayout(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (inputBitmap != null && !inputBitmap.isRecycled()) {
            inputBitmap.recycle();
            inputBitmap = null;
            binding.imageView.setImageBitmap(null);
        }
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
            binding.resultImageView.setImageBitmap(null);
        }

    }

    /**
     * Builds one key per item in the same order, so list positions match items. An item with an
     * empty thumbPath, such as the blank first item, gets the default none icon and the origin
     * label; every other item shows its own thumbnail and name.
     */
    public final void populateList() {

        ArrayList<BackgroundKey> keys = new ArrayList<>();
        for (BackgroundItem item : items) {
            BackgroundKey key = TextUtils.isEmpty(item.thumbPath) ?
                    new BackgroundKey(R.mipmap.ic_default_none, context.getResources().getString(R.string.edit_crop_origin))
                    : new BackgroundKey(item.thumbPath, item.name);
            keys.add(key);
        }
        binding.backgroundList.setData(keys);
        binding.backgroundList.setmSelectedLinstener(new LightImageBinder(this));

    }

    public final void bindClickListeners() {
        binding.closeButton.setOnClickListener(new LightCloseListener(this));
        // The confirm button does nothing until a light listener has been set.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the image as it is when no light is shown, else maps the light onto it.
                if (lightListener != null) {
                    new app.ui.edit.listeners.LightToggleClickListener(LightLayout.this).onClick(v);
                }
            }
        });
    }


    public LightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate
                (LayoutInflater.from(context), R.layout.layout_light, this, true);
        lightView = binding;
        BackgroundHolder holder = BackgroundHolder.Holder.INSTANCE;
        ArrayList<BackgroundItem> list = holder.items;
        if (list != null && !list.isEmpty()) {
            Log.d(TAG, "加载完成了");
            // A blank item goes first, so position 0 of the list is always the none entry.
            items.add(new BackgroundItem());
            items.addAll(list);
            populateList();
            binding.touchView.setOnTouchListener(new LightTouchListener(this));
            bindClickListeners();

        } else {
            Log.d(TAG, "没加载完成");
            //wait the list loaded
            LightLoadCallback callback = new LightLoadCallback(this);
            // On this path the list, the touch listener and the buttons are not set up here.
            holder.callbacks.add(callback);

        }
    }

    public Bitmap inputBitmap, resultBitmap;

    public void setInputBitmap(Bitmap bitmap) {
        // A mutable ARGB_8888 copy is stored, and this copy is what the detach handler recycles,
        // not the caller's bitmap.
        this.inputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        binding.imageView.setImageBitmap(inputBitmap);
    }

    public void setLightListener(LightListener lightListener) {
        this.lightListener = lightListener;
    }


    public interface LightListener {
        /** The bitmap with the light overlay is the new image. */
        void applyBitmap(Bitmap bitmap);
    }
}
