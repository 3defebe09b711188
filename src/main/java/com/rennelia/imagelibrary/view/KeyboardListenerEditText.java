/*
 * On release of the back key, before the input method handles it, this edit text dismisses the
 * dialog held by its listener. The listener is cast to DialogKeyboardListener, so any other
 * non-null listener type fails at that moment.
 */
package com.rennelia.imagelibrary.view;

import app.editor.ui.textdialog.DialogKeyboardListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyboardListenerEditText extends AppCompatEditText {
    public KeyboardListener keyboardListener;


    public KeyboardListenerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyboardListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenerEditText(Context context) {
        super(context);
    }

    public KeyboardListener getmOnKeyboardListener() {
        return keyboardListener;
    }

    public void setmOnKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // on back key release, dismiss the dialog that holds this field
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyboardListener != null) {
                ((DialogKeyboardListener) keyboardListener).dialog.dismissAllowingStateLoss();
            }
            // super is still called, but false is returned so the back event goes on to the input
            // method.
            super.onKeyPreIme(keyCode, event);
            return false;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }


    /**
     * Marker type with no methods; only its DialogKeyboardListener implementation is used here.
     */
    public interface KeyboardListener {
    }


}
