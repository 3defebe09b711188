package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.TemplateLayout;

/**
 * Forwards a click on the close button to the layout's close listener, if one is set.
 */
public class TemplateCloseClickListener implements View.OnClickListener {

    public final TemplateLayout layout;

    public TemplateCloseClickListener(TemplateLayout target) {
        this.layout = target;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click does nothing; otherwise onClose runs once per click.
        if (layout.yesOrCloseListener != null) {
            layout.yesOrCloseListener.onClose();
        }
    }
}
