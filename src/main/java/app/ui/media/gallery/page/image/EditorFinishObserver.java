/*
 * Watches a String from the editor. When the string is non-empty, it logs it under the preview
 * fragment's tag and navigates up from that fragment. A null or empty string is ignored, so
 * observing the initial or a cleared value does not leave the screen.
 */
package app.ui.media.gallery.page.image;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.image.ImagePreviewControlFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class EditorFinishObserver implements Observer {
    public final ImagePreviewControlFragment fragment;

    public EditorFinishObserver(ImagePreviewControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ImagePreviewControlFragment fragment = this.fragment;
        String s = (String) o;
        Objects.requireNonNull(fragment);

        fragment:
        {
            if (!TextUtils.isEmpty(s)) {
                BuglyLog.d(ImagePreviewControlFragment.TAG, "mEditorFinishObserver : " + s);
                // findNavController resolves the controller hosting this fragment, and navigateUp
                // leaves its current destination.
                NavHostFragment.findNavController(fragment).navigateUp();

            }
        }
    }
}
