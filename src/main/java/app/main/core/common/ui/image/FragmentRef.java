/*
 * Keeps one final reference to an ImageFragment so it can be passed around as a single object.
 */
package app.main.core.common.ui.image;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class FragmentRef {
    public final ImageFragment fragment;

    public FragmentRef(ImageFragment fragment) {
        this.fragment = fragment;
    }
}
