/*
 * Forwards every touch to the binding's touch listener, always passing the preview view rather
 * than the touched view, and returns its result as the consumed flag.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class EffectsTouchListener implements View.OnTouchListener {

    public final EffectsBackgroundLayout layout;

    public EffectsTouchListener(EffectsBackgroundLayout owner) {
        this.layout = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return layout.binding.touchListener.onTouch(layout.binding.previewView, event);
    }
}
