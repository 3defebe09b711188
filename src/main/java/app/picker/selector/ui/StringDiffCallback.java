/*
 * DiffUtil item callback for path strings. Two items count as the same, and as having the same
 * contents, only when both are non-empty and equal.
 */
package app.picker.selector.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.base.ui.selector.picker.BaseFragment;

public class StringDiffCallback extends DiffUtil.ItemCallback<String> {

    public StringDiffCallback(BaseFragment fragment) {
    }

    @Override
    public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        // Empty strings never match, not even each other, so DiffUtil treats "" versus "" as one
        // item removed and another inserted.
        if(!TextUtils.isEmpty(oldItem) && !TextUtils.isEmpty(newItem)){
            return oldItem.equals(newItem);
        }else{
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {

        if(!TextUtils.isEmpty(oldItem) && !TextUtils.isEmpty(newItem)){
            return oldItem.equals(newItem);
        }else{
            return false;
        }
    }
}
