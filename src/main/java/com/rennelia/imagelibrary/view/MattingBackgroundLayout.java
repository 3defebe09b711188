/*
 * Shows a background picker next to a fill image and draws the chosen fill behind an input bitmap.
 * The constructor inflates the binding and wires the confirm and back buttons. It also fills the
 * picker with a list built from two resource arrays and attaches listeners that receive this
 * layout. setInputBitmap records the input size, keeps a copy for the blur fill, redraws the
 * current fill and queues a sticker task. The picker listeners can then change settings and call
 * applyBackground again.
 */
package com.rennelia.imagelibrary.view;

import app.imageeditor.ui.binding.MattingBackgroundBinding;
import app.ui.listeners.MattingBackgroundListener;
import app.ui.editor.listeners.MattingClearClickListener;
import app.ui.edit.listeners.MattingClickListener;
import app.ui.listeners.MattingStickerTask;
import app.ui.listeners.LoadingDialog;
import app.ui.listeners.MattingSecondaryListListener;
import app.background.editor.model.AddBackgroundBean;
import app.background.editor.model.BackgroundKey;
import app.common.helper.util.AppUtils;
import app.util3.AppUtilKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

/**
 * Hosts the background picker and the fill image behind the cut-out. Changing settings.selectType and
 * then calling applyBackground is what redraws the fill.
 */
public class MattingBackgroundLayout extends FrameLayout  {


    public StickerView stickerView;
    /**
     * Holds the current background choice; the constructor sets selectType to "none".
     */
    public AddBackgroundBean settings = new AddBackgroundBean();
    public OnBackgroundAddListener backgroundListener;
    public CommonBackgroundLayout.CloseListener selectListener;
    public Context mContext;
    /**
     * A copy of the input bitmap, used as the source for the blur fill.
     */
    public Bitmap mInputBitmap;
    public MattingBackgroundBinding mBinding;
    /**
     * The size of the bitmap last passed to setInputBitmap.
     */
    public int mInputWidth;
    public int mInputHeight;
    public LoadingDialog loadingDialog;

    public MattingBackgroundLayout(@NonNull Context context) {
        this(context, null);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public MattingBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MattingBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_matting_background, this, true);
        mBinding.yesButton.setOnClickListener(new MattingClickListener(this));
        mBinding.backButton.setOnClickListener(new MattingClearClickListener(this));
        AppUtils.initContext(mContext);
        /*背景类型*/
        settings.selectType = "none";
        // The icons are read twice. The int array only sets the loop length, while the TypedArray
        // supplies each resource id, falling back to ic_default_none for an entry without one. The
        // text array must have at least as many entries as the icon array.
        TypedArray b = mContext.getResources().obtainTypedArray(R.array.array_matting_background_icon);
        int[] drawableIcon = mContext.getResources().getIntArray(R.array.array_matting_background_icon);
        String[] drawableText = mContext.getResources().getStringArray(R.array.array_matting_background_text);
        ArrayList<BackgroundKey> drawableList = new ArrayList<>();
        for (int i = 0; i < drawableIcon.length; i++) {
            int id = b.getResourceId(i, R.mipmap.ic_default_none);
            drawableList.add(new BackgroundKey(id, drawableText[i]));
        }
        // The TypedArray is recycled once the ids have been copied out, so it must not be read
        // after this line.
        b.recycle();
        // The picker's initial state matches selectType "none".
        mBinding.backgroundLayout.selectedName = "无";
        mBinding.backgroundLayout.patternName = "";
        mBinding.backgroundLayout.setBackgroundData(drawableList);
        mBinding.backgroundLayout.setSecondaryListListener(new MattingSecondaryListListener(this));
        mBinding.backgroundLayout.setBackgroundSelectUpdateListener(new MattingBackgroundListener(this));
    }

    /**
     * Dispatches on the settings.selectType string. Any type not listed here leaves the fill image as it
     * was.
     */
    public final void applyBackground() {
        if (TextUtils.equals("blur", settings.selectType)) {//模糊
            // Blur works from the stored copy of the input, so setInputBitmap must have run first.
            mBinding.fillImage.setBlurBackground(mInputBitmap);
        } else if (TextUtils.equals("onlycolor", settings.selectType) || TextUtils.equals("shadecolor", settings.selectType)) {//单色 渐变色
            // Solid and gradient colours share one path; both read settings.color and
            // settings.angle.
            mBinding.fillImage.setGradient(settings.color, settings.angle);
        } else if (TextUtils.equals("fullImage", settings.selectType)) {//本地图片
            Bitmap bitmap = BitmapFactory.decodeFile(settings.imagePath);
            // If the file cannot be decoded, the previous fill stays in place.
            if (bitmap != null && !bitmap.isRecycled()) {
                mBinding.fillImage.setFillBitmap(bitmap);
            }
        } else if (TextUtils.equals("none", settings.selectType)) {//无背景
            mBinding.fillImage.setImageBitmap(null);
        }
    }


    public void setInputBitmap(Bitmap inputBitmap) {
        // inputBitmap must not be null, since its size is read before anything else.
        mInputWidth = inputBitmap.getWidth();
        mInputHeight = inputBitmap.getHeight();
        mInputBitmap = AppUtilKt.copyBitmap(inputBitmap);
        this.applyBackground();
        // The sticker task receives the original bitmap, not the copy, and runs later from this
        // view's queue.
        this.post(new MattingStickerTask(this, inputBitmap));
    }

    public void setmAddBackgroundListener(OnBackgroundAddListener addBackgroundListener) {
        backgroundListener = addBackgroundListener;
    }


    /**
     * 更换背景回调接口
     */
    public interface OnBackgroundAddListener {


    }

    public interface OnBackgroundChangeListener{

    }
}
