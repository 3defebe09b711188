/*
 * Adds nothing to ItemTypefaceBinding: the row's single text view goes straight through, so
 * textView and fontItem are the same view.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.image.editor.databinding.ItemTypefaceBinding;

/**
 * Base of TextLabelBinding, the item_typeface row binding.
 */
public abstract class TextLabelBaseBinding extends ItemTypefaceBinding {
    public TextLabelBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount, textView);
    }
}
