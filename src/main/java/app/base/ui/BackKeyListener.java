/*
 * Key listener that turns the release of the back key into a single call to the fragment's
 * onBackPressed.
 */
package app.base.ui;

import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

public final class BackKeyListener implements View.OnKeyListener {

    public final NavigableFragment handler;

    public BackKeyListener(NavigableFragment handler) {

        this.handler = handler;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {

        NavigableFragment handler = this.handler;
        // A null fragment is not rejected at construction; it throws NullPointerException on the
        // first key event.
        Objects.requireNonNull(handler);

        // Only the release of the back key is consumed
        int action = event.getAction();
        boolean handled = true;
        // Key-down events and all other keys return false, so the view system keeps dispatching
        // them; only ACTION_UP of the back key calls the handler, once per press.
        if (action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            handler.onBackPressed();
        } else {
            handled = false;
        }
        return handled;
    }
}
