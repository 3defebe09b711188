package app.imageeditor.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.background.editor.model.BackgroundKey;

/**
 * Binding of item_common_icon_title_select: the key's picture (its file, or else its icon), its
 * name, and a stroke round the picture while the row is selected.
 */
public class ImageTextItemBindingImpl extends ImageTextItemBinding {
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBackgroundKey(@Nullable BackgroundKey backgroundKey) {
        this.backgroundKey = backgroundKey;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 5) {
            setBackgroundKey((BackgroundKey) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        BackgroundKey key = backgroundKey;
        if (key != null) {
            if (!TextUtils.isEmpty(key.folder)) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(key.folder));
            } else {
                imageView.setImageResource(key.id);
            }
            textView.setText(key.name);
        } else {
            imageView.setImageDrawable(null);
            textView.setText(null);
        }
        imageView.setSelected(selected);
        textView.setSelected(selected);
        imageView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#FFFFD200")));
        imageView.setStrokeWidth(selected ? 4f : 0f);
    }
}
