/*
 * When the text dialog is dismissed, shows the main layout again. If the tool selected at
 * defaultFlag has the name of string gb, it also runs cancelSelectStatus2.
 */
package app.main.editorsubclass.windowfocushandler;

import android.view.View;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;

import app.sticker.model.EditItem;
import app.editor.ui.textdialog.AddTextDialog;

import java.util.List;

public final class EditDismissListener implements AddTextDialog.DismissCallback {

    public final EditFragment fragment;

    public EditDismissListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        // The main layout is restored before the selection check, so it comes back even when the
        // item list is null or empty.
        fragment.binding.mainLayout.setVisibility(View.VISIBLE);

        List<EditItem> list = fragment.viewModel.items.getValue();
        // defaultFlag is -1 when nothing is selected. The size check keeps an out-of-range index
        // from reading past the list.
        if (list != null && !list.isEmpty() && list.size() > fragment.defaultFlag && fragment.defaultFlag != -1) {
            EditItem item = list.get(fragment.defaultFlag);
            if (fragment.getString(R.string.gb).equals(item.name))
                fragment.cancelSelectStatus2();
        }
    }

}
