/*
 * Handles the hardware back key for a fragment by logging it and navigating up in that fragment's
 * navigation graph.
 */
package app.sticker.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.base.ui.NavigableFragment;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class BackKeyListener implements View.OnKeyListener {
    public final NavigableFragment fragment;

    public BackKeyListener(NavigableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        NavigableFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Action 1 is ACTION_UP and key code 4 is KEYCODE_BACK, so only the release of back
        // navigates, once per press. Any other key or action returns false and is left to other
        // handlers.
        if (keyEvent.getAction() != 1 || keyCode != 4) {
            return false;
        }
        // The log tag is the fragment's simple class name.
        BuglyLog.d(fragment.getClass().getSimpleName(), "onBackPressed()");
        NavHostFragment.findNavController(fragment).navigateUp();
        return true;
    }
}
