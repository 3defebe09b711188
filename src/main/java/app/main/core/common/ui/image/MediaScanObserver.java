/*
 * When the observed Boolean turns true, takes the paths selected in the fragment's ImageAdapter
 * and asks MediaScannerConnection to scan each one as a PNG, giving every scan its own
 * MultiShareListener. All those listeners are handed the same results list, the full path list and
 * the activity.
 */
package app.main.core.common.ui.image;

import android.media.MediaScannerConnection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.gallery.share.MultiShareListener;
import app.gallery.share.ShareHelper;

import com.dravorio.app.library.ui.image.ImageFragment;

import app.ui.media.gallery.page.image.ImageAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MediaScanObserver implements Observer {
    public final ImageFragment fragment;

    public MediaScanObserver(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ImageFragment imageFragment = (ImageFragment) this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(imageFragment);
        // A false value does nothing; a null Boolean would throw when unboxed.
        if (bool) {
            ImageAdapter imageAdapter = imageFragment.adapter;
            if (imageAdapter != null) {
                List paths = imageAdapter.selectedPaths;
                if (paths != null) {
                    ShareHelper shareHelper = imageFragment.appState;
                    AppCompatActivity activity = imageFragment.activity;
                    // appState must be set before a true value arrives, or requireNonNull throws.
                    Objects.requireNonNull(shareHelper);
                    // A missing activity or an empty selection means nothing is scanned.
                    if (activity != null && !paths.isEmpty()) {
                        ArrayList results = new ArrayList<>();
                        Iterator iterator = paths.iterator();
                        // Scan each file into the media store before sharing
                        while (iterator.hasNext()) {
                            // One scanFile call per path: with three selected paths, three scans
                            // run, each with its own listener.
                            MediaScannerConnection.scanFile(activity, new String[]{(String) iterator.next()},
                                    new String[]{"image/png"},
                                    new MultiShareListener(results, paths, activity));
                        }
                    }
                }
            }
        }
    }
}
