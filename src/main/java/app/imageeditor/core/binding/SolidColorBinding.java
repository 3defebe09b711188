/*
 * Drives a SolidColorView and an ImageView from four binding variables: visibility, stroke,
 * gradient orientation and colors. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only the views whose inputs changed. Bit 0x10 means a full rebind and is part of every test
 * mask, so all views update after invalidateAll.
 */
package app.imageeditor.core.binding;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.SolidColorView;

public class SolidColorBinding extends SolidColorBindingBase  {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public SolidColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 gives slots 0 to 2 for the container, the SolidColorView and the ImageView;
        // no id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private SolidColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.rennelia.imagelibrary.view.SolidColorView) bindings[1]
            );
        this.imageView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.solidColorView.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in each mask executeBindings tests (0x11, 0x12, 0x1c), so it forces
                // every view update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 9, 10, 3 and 4 match those the setters pass to notifyPropertyChanged. An unknown
        // id returns false, and a value of the wrong type fails its cast.
        if (9 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (10 == variableId) {
            setShowStroke((Boolean) variable);
        }
        else if (3 == variableId) {
            setOrientation((Integer) variable);
        }
        else if (4 == variableId) {
            setColors((int[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Each setter owns one bit: visible 0x1, showStroke 0x2, orientation 0x4, colors 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setShowStroke(@Nullable Boolean ShowStroke) {
        this.mShowStroke = ShowStroke;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setOrientation(int Orientation) {
        this.mOrientation = Orientation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setColors(@Nullable int[] Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Boolean visible = null;
        Boolean showStroke = null;
        int orientation = 0;
        int[] colors = null;
        int visibleViewGONEViewVISIBLE = 0;
        boolean showStroke1 = false;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // update marks a fresh pending rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        visible = mVisible;
        showStroke = mShowStroke;
        orientation = mOrientation;
        colors = mColors;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null visible hides the ImageView.
            boolean visible1 = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x11L) != 0) {
                if (visible1) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // True maps to VISIBLE and false to GONE, so a hidden image takes no layout space.
            visibleViewGONEViewVISIBLE = ((visible1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null showStroke likewise unboxes to false.
            showStroke1 = ViewDataBinding.safeUnbox(showStroke);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.imageView.setVisibility(visibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.solidColorView.setIsShowStroke(showStroke1);
        }
        // Mask 0x1c joins the orientation, colors and full-rebind bits, since the fill depends on
        // both inputs.
        if ((dirtyFlags & 0x1cL) != 0) {
            SolidColorView view = this.solidColorView;
            // Null or empty colors leave the view's current paint untouched.
            if (colors != null && colors.length != 0) {
                if (colors.length == 1) {
                    view.fillPaint.setColor(colors[0]);
                    // The shader is cleared because a set shader would override the solid paint
                    // color.
                    view.fillPaint.setShader(null);
                    view.invalidate();
                }
                else {
                    // 45 draws a diagonal gradient, anything else a vertical one
                    LinearGradient gradient;
                    // Example: with diameter 100, orientation 45 runs from (0,0) to (100,100), and
                    // any other value runs from (50,0) to (50,100). Null positions spread the
                    // colors evenly, and CLAMP repeats the end colors beyond the line.
                    if (orientation == 45) {
                        float size = view.diameter;
                        gradient = new LinearGradient(0.0F, 0.0F, size, size, colors, null, Shader.TileMode.CLAMP);
                    }
                    else {
                        float size = view.diameter;
                        float centerX = size / 2.0F;
                        gradient = new LinearGradient(centerX, 0.0F, centerX, size, colors, null, Shader.TileMode.CLAMP);
                    }
                    view.fillPaint.setShader(gradient);
                    view.invalidate();
                }
            }
        }
    }

    /**
     * Every bit starts set; the constructor's invalidateAll then replaces this with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
