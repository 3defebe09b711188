/*
 * Passes each event, along with the view that was actually touched, to the rotate/zoom image and
 * returns its result, so that image decides whether the event is consumed.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.TemplateLayout;

/**
 * Delegates touch events to the template layout's rotate/zoom view.
 */
public final class TemplateTouchListener implements View.OnTouchListener {
    public final TemplateLayout layout;

    public TemplateTouchListener(TemplateLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return layout.binding.touchImage.onTouch(v, event);
    }
}
