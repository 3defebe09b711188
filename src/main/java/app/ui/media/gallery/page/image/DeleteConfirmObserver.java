/*
 * Asks before deleting the selected works. When the posted Boolean is true and the fragment's
 * adapter has a selected-paths list, it builds a modal MaterialDialog over the fragment's activity
 * with a fixed title, a message and two buttons, then shows it. The positive button runs
 * DeleteFilesAction with the ShareHelper, the dialog, the paths and the activity. The negative
 * button has no action attached.
 */
package app.ui.media.gallery.page.image;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import app.gallery.share.ShareHelper;
import app.gallery.share.DeleteFilesAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import java.util.ArrayList;
import java.util.Objects;

public final class DeleteConfirmObserver implements Observer {
    public final ImageFragment fragment;

    public DeleteConfirmObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ImageFragment fragment = this.fragment;
        // A false value does nothing, and a null value throws when it is unboxed at the if.
        Boolean bol = (Boolean) o;
        Objects.requireNonNull(fragment);
        if (bol) {
            ImageAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // The adapter's own list goes to the action, not a copy made here. No size check
                // is made, so the dialog also appears with zero paths selected.
                ArrayList<String> paths = adapter.selectedPaths;
                if (paths != null) {
                    ShareHelper appState = fragment.appState;
                    AppCompatActivity activity = fragment.activity;
                    Objects.requireNonNull(appState);
                    MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
                    Integer res = 0;
                    dialog.title(res, "\u786e\u5b9a\u8981\u5220\u9664\u8be5\u6587\u4ef6\uff1f");
                    dialog.message(res, "\u6587\u4ef6\u5220\u9664\u540e\uff0c\u65e0\u6cd5\u6062\u590d\u54e6", null);
                    dialog.positiveButton(res, "\u5220\u9664", new DeleteFilesAction(appState, dialog, paths, activity));
                    dialog.negativeButton(res, "\u53d6\u6d88", null);
                    dialog.show();
                }
            }
        }
    }
}
