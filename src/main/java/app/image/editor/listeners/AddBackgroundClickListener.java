package app.image.editor.listeners;

import android.view.View;

import app.main.ui.editor.panels.EditorSubclass;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

/**
 * Closes the owning editor panel when clicked, provided an add-background listener is set.
 */
public final class AddBackgroundClickListener implements View.OnClickListener
{
    public final AddBackgroundLayout layout;

    public AddBackgroundClickListener(AddBackgroundLayout layout)
    {
        this.layout = layout;
    }


    @Override
    public final void onClick(View view)
    {
        AddBackgroundLayout.AddBackgroundListener listener = layout.addBackgroundListener;
        // The cast assumes the listener is an EditorSubclass.AddBackgroundHandler. Any other
        // implementation throws ClassCastException.
        if (listener != null)
        {
            ((EditorSubclass.AddBackgroundHandler) listener).owner.closePanel();
        }
    }
}
