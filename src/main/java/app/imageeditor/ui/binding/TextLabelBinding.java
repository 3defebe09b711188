/*
 * Shows a typeface sample. The bound text is treated as an asset path, and executeBindings sets
 * the label to one of two string resources and applies the matching Typeface. setText marks bit 1
 * and invalidateAll sets bit 4, and either one causes the update in the next pass.
 */
package app.imageeditor.ui.binding;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import app.background.editor.model.AddTextBean;
import com.rennelia.imagelibrary.R;

public class TextLabelBinding extends TextLabelBaseBinding  {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public TextLabelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, only tagged views fill the two slots; the constructor then clears the
        // tags on both.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Binds the views collected by mapBindings
    private TextLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The text is the asset path of a typeface; an empty one means the default typeface
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String textIsNullOrEmptyFonttextFontRootViewGetResourcesGetSthertFontValueText = null;
        // Reading and clearing under the lock means a setText during this pass leaves bit 1 set
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textValue = this.text;
        // Mask 5 matches bit 1 from setText or bit 4 from invalidateAll.
        if ((dirtyFlags & 5) != 0) {
            // TextUtils.isEmpty treats null and "" alike, so a null text also gets the default
            // label and Typeface.DEFAULT.
            boolean textIsNullOrEmptyFont = TextUtils.isEmpty(textValue);
            if ((dirtyFlags & 5) != 0) {
                if (textIsNullOrEmptyFont) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (textIsNullOrEmptyFont) {
                // Example: text null gives add_text_typeface_normal, while text "a.ttf" gives
                // add_text_typeface_other.
                textIsNullOrEmptyFonttextFontRootViewGetResourcesGetSthertFontValueText = this.textView.getResources().getString(R.string.add_text_typeface_normal);
            } else {
                textIsNullOrEmptyFonttextFontRootViewGetResourcesGetSthertFontValueText = this.textView.getResources().getString(R.string.add_text_typeface_other);
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // Label and typeface are set from the same textValue in one pass, so they always
            // agree.
            TextViewBindingAdapter.setText(this.textView, textIsNullOrEmptyFonttextFontRootViewGetResourcesGetSthertFontValueText);
            if (TextUtils.isEmpty(textValue)) {
                this.textView.setTypeface(Typeface.DEFAULT);
            } else {
                // The path is resolved through the context's AssetManager, so it is relative to
                // the assets folder, and the file is loaded again on every text change.
                this.textView.setTypeface(Typeface.createFromAsset(this.textView.getContext().getAssets(), textValue));
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies inside mask 5, so a full refresh recomputes both the label and the typeface.
            this.mDirtyFlags = ((long) 4);
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 14 is the text variable; a non-String value throws ClassCastException, while null is
        // passed on and gives the default typeface.
        if (14 == variableId) {
            setText((String) variable);
        } else if (5 == variableId) {
            AddTextBean addTextBean = (AddTextBean) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            // Bit 1 marks the text dirty, and the OR keeps other pending bits.
            this.mDirtyFlags |= 1;
        }
        // Observers of property 14 are told before the rebind, which updates the views later.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
