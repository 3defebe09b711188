/*
 * Dialog fragment that shows a MaterialDialog with a title, a single-choice list and a cancel
 * button, all taken from its arguments. onCreateDialog reads the title, item array and preselected
 * index from the argument bundle. It then builds a single-choice adapter with a
 * LanguageSwitchAction bound to this fragment as the selection handler, and places the list in the
 * dialog's content layout.
 */
package app.base.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.list.SingleChoiceDialogAdapter;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.utils.MDUtil;
import com.pridelor.libbase.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.ui.BaseDialogFragment;

public class ImageSaveFragmentBinding extends BaseDialogFragment {

    public SingleChoiceListener listener;

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without arguments, the title and array are null and the index is 0.
        String title = getArguments() == null ? null : getArguments().getString("ARGUMENTS_TITLE");
        String[] array = getArguments() == null ? null : getArguments().getStringArray("ARGUMENTS_ARRAY");
        int index = getArguments() == null ? 0 : getArguments().getInt("ARGUMENTS_INDEX");

        Context context = requireContext();
        MaterialDialog.Companion companion = MaterialDialog.Companion;
        ModalDialog behavior = ModalDialog.INSTANCE;
        MaterialDialog dialog = new MaterialDialog(context, behavior);
        dialog.title(0, title);
        // The item array argument is required: Arrays.asList throws NullPointerException when it
        // is null.
        List<String> list = Arrays.asList(array);
        ArrayList items = new ArrayList<>(list);
        LanguageSwitchAction selection = new LanguageSwitchAction(this);

        if (index < -1 && index >= items.size()) {
            throw new IllegalArgumentException("Initial selection " + index
                    + " must be between -1 and the size of your items array " + items.size());
        }
        // If the dialog already has a list adapter, it must be a single-choice one or
        // IllegalStateException is thrown. Only its items and selection handler are then replaced,
        // and the positive button state is left untouched.
        if (DialogListExtKt.getListAdapter(dialog) != null) {
            Log.w("MaterialDialogs",
                    "Prefer calling updateListItemsSingleChoice(...) over listItemsSingleChoice(...) again.");
            RecyclerView.Adapter adapter = DialogListExtKt.getListAdapter(dialog);
            if (!(adapter instanceof SingleChoiceDialogAdapter)) {
                throw new IllegalStateException(
                        "updateListItemsSingleChoice(...) can't be used before you've created a single choice list dialog.");
            }
            // 已存在单选列表时只替换数据
            SingleChoiceDialogAdapter choiceAdapter = (SingleChoiceDialogAdapter) adapter;
            choiceAdapter.replaceItems(items, selection);
        } else {
            // The positive button is enabled only when an item is preselected. An index of -1
            // disables it, while 0, the default, enables it.
            boolean enabled = index > -1;
            DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).setEnabled(enabled);
            SingleChoiceDialogAdapter choiceAdapter = new SingleChoiceDialogAdapter(dialog,
                    items, null, index, false, selection, -1, -1);
            DialogContentLayout contentLayout = dialog.getView().getContentLayout();
            // The RecyclerView is inflated from the library stub only when the content layout has
            // none. It is attached to the dialog, given a vertical linear layout, and then
            // registered with and added to the layout.
            if (contentLayout.getRecyclerView() == null) {
                DialogRecyclerView recyclerView = (DialogRecyclerView) MDUtil.INSTANCE.inflate(contentLayout,
                        dialog.getWindowContext(), com.afollestad.materialdialogs.R.layout.md_dialog_stub_recyclerview);
                recyclerView.attach(dialog);
                recyclerView.setLayoutManager(new LinearLayoutManager(dialog.getWindowContext()));
                contentLayout.setRecyclerView(recyclerView);
                contentLayout.addView(recyclerView);
            }
            RecyclerView listView = contentLayout.getRecyclerView();
            if (listView != null) {
                listView.setAdapter(choiceAdapter);
            }
        }

        // Cancel gets no click handler of its own.
        dialog.negativeButton(0, getString(R.string.dialog_text_cancel), null);

        return dialog;
    }

    public interface SingleChoiceListener {
    }
}
