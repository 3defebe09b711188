/*
 * Keyboard listener that AddTextDialog attaches to its edit text when listenKeyboard is set; it
 * keeps a reference to that dialog.
 */
package app.editor.ui.textdialog;

import com.rennelia.imagelibrary.view.KeyboardListenerEditText;

public final class DialogKeyboardListener implements KeyboardListenerEditText.KeyboardListener {
    public final AddTextDialog dialog;

    public DialogKeyboardListener(AddTextDialog dialog) {
        this.dialog = dialog;
    }
}
