/*
 * Full-screen dialog fragment in which the user types text. The caller sets initialText,
 * listenKeyboard and the two callbacks before showing it. onCreateView inflates the layout and
 * styles the window, onViewCreated binds the edit text and buttons, and onStart loads initialText
 * and focuses the field. The confirm button passes the edit text to submitListener, and every
 * dismissal, from either button, runs dismissCallback.
 */
package app.editor.ui.textdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.KeyboardListenerEditText;

import java.util.Objects;

public class AddTextDialog extends AppCompatDialogFragment {
    public KeyboardListenerEditText editText;
    /**
     * Read only in bindViews, so it must be set before the view is created for the keyboard
     * listener to be attached.
     */
    public boolean listenKeyboard;
    /**
     * onStart copies this into the field each time the dialog starts.
     */
    public String initialText;

    public SubmitListener submitListener;
    public DismissCallback dismissCallback;

    public void bindViews(View root) {
        this.editText = (KeyboardListenerEditText) root.findViewById(R.id.et_text);
        if (this.listenKeyboard) {
            this.editText.setmOnKeyboardListener(new DialogKeyboardListener(this));
        }
        ((ImageButton) root.findViewById(R.id.ib_dialog_yes)).setOnClickListener(new ConfirmClickListener(this));
        ((ImageButton) root.findViewById(R.id.ib_dialog_close)).setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public int getTheme() {
        return R.style.edit_style_dialog_theme;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = R.layout.dialog_add_text > 0 ? inflater.inflate(R.layout.dialog_add_text, container, false) : null;
        if (getDialog() != null) {
            // Touches outside the window do not dismiss the dialog.
            Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                // Gives the window a fully transparent background, so only the inflated layout is
                // drawn.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialogWindow.setGravity(17);
            }
        }
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, from confirm and close alike, before the fragment's own dismiss
        // handling.
        if (this.dismissCallback != null) {
            this.dismissCallback.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is sized here, in onStart, once the dialog's window exists.
            Objects.requireNonNull(dialog.getWindow()).setLayout(-1, -1);
        }
        // Null or empty text clears the field. Otherwise the caret goes to the end, so "abc" puts
        // it at 3.
        if (!TextUtils.isEmpty(this.initialText)) {
            this.editText.setText(this.initialText);
            this.editText.setSelection(this.initialText.length());
        } else {
            this.editText.setText("");
        }
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.requestFocus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // onViewCreated runs after onCreateView and before onStart, so editText is bound before
        // onStart uses it.
        bindViews(view);
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public interface SubmitListener {
        void onSubmit(TextView textView);
    }
}
