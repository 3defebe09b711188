/*
 * Touch listener that hides the layout's hint while a finger is down and shows it again on release
 * or cancel unless the layout is loaded. It returns true, consuming every event.
 */
package app.ui.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.LightLayout;

import java.util.Objects;

public final class LightTouchListener implements View.OnTouchListener {
    public final LightLayout layout;

    public LightTouchListener(LightLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LightLayout layout = this.layout;
        Objects.requireNonNull(layout);
        int action = motionEvent.getAction();
        // 0, 1 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
        if (action == 0) {
            layout.binding.hint.setVisibility(View.GONE);
        } else if ((action == 1 || action == 3) && !layout.loaded) {
            layout.binding.hint.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
