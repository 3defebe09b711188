/*
 * Shows the layout's preview view while a finger is down on the touched view, and hides it again
 * on release or cancel.
 */
package app.image.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

import java.util.Objects;

public final class EffectPreviewTouchListener implements View.OnTouchListener
{

    public final EffectsBackgroundLayout layout;

    public EffectPreviewTouchListener(EffectsBackgroundLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        EffectsBackgroundLayout layout = this.layout;
        Objects.requireNonNull(layout);
        int action = event.getAction();
        // 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL; moves and other actions leave
        // visibility unchanged.
        if (action != 0)
        {
            if (action == 1 || action == 3)
            {
                // 8 is View.GONE.
                layout.binding.previewView.setVisibility(8);
            }
        } else
        {
            layout.binding.previewView.setVisibility(0);
        }
        // Consuming every event keeps the later UP or CANCEL coming to this listener.
        return true;
    }
}
