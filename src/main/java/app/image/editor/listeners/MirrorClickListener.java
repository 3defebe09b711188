/*
 * On a click, closes the MirrorLayout's panel through its callback; with no callback set, the
 * click is ignored.
 */
package app.image.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.MirrorLayout;

public final class MirrorClickListener implements View.OnClickListener {

    public final MirrorLayout layout;

    public MirrorClickListener(MirrorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Looked up on every click, so the current callback is the one used.
        MirrorLayout.Callback callback = layout.callback;
        if (callback != null) {
            callback.closePanel();
        }
    }
}
