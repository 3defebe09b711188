/*
 * Reacts to each new image list. A non-empty list turns loading off. A null or empty list posts
 * whether storage permission is missing, resets emptyText to R.string.gv and posts loading true,
 * so the empty view can show the right prompt.
 */
package app.ui.media.gallery.page.image;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.image.ImageFragment;

import app.sticker.model.CacheKey;

import java.util.List;
import java.util.Objects;

public final class ImageListObserver implements Observer {
    public final ImageFragment fragment;

    public ImageListObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ImageFragment fragment = this.fragment;
        List<CacheKey> list = ((List) o);
        Objects.requireNonNull(fragment);

        fragment:
        {
            if (list != null && !list.isEmpty()) {
                // setValue applies at once because LiveData observers run on the main thread. The
                // other branch posts, so its three values arrive later.
                fragment.viewModel.loading.setValue(false);
            } else {
                // needPermission is true unless both write and read external storage are granted.
                // 0 is PackageManager.PERMISSION_GRANTED.
                fragment.viewModel.needPermission.postValue(!(ContextCompat.checkSelfPermission(fragment.requireActivity(),
                        "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                        && ContextCompat.checkSelfPermission(fragment.requireActivity(),
                        "android.permission.READ_EXTERNAL_STORAGE") == 0));

                fragment.viewModel.emptyText.postValue(fragment.getString(R.string.gv));

                fragment.viewModel.loading.postValue(true);
            }
        }
    }
}
