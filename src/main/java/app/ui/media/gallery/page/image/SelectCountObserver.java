/*
 * Drives the bottom selection bar from selectCount. -1 posts loadingState false and hides the bar.
 * Any other count shows the bar if it was gone, enables delete and select-all only for a non-zero
 * count, and writes the count into R.string.cz.
 */
package app.ui.media.gallery.page.image;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.Objects;

public final class SelectCountObserver implements Observer {
    public final ImageFragment fragment;

    public SelectCountObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Integer integer = (Integer) o;

        Objects.requireNonNull(fragment);

        fragment:
        {
            // integer is unboxed here, so a null value throws.
            if (integer == -1) {
                fragment.dialogState.loadingState.postValue(false);
                fragment.binding.bottomBar.setVisibility(View.GONE);
            } else {
                if (fragment.binding.bottomBar.getVisibility() == View.GONE) {
                    fragment.binding.bottomBar.setVisibility(View.VISIBLE);
                }
                fragment.binding.deleteButton.setEnabled(integer != 0);
                fragment.binding.selectAllButton.setEnabled(integer != 0);
                // The count is passed as a String. For example, 3 fills the format's argument with
                // the text "3".
                fragment.binding.countText.setText(String.format(fragment.getResources().getString(R.string.cz), String.valueOf(integer)));
            }
        }
    }
}
