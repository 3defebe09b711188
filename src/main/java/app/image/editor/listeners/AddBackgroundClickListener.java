/*
 * Click handler that asks the owning AddBackgroundLayout's listener to close its panel.
 */
package app.image.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;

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
        // The listener is read when the click happens, so one set after construction is still
        // used; with none set the click does nothing.
        AddBackgroundLayout.AddBackgroundListener listener = layout.addBackgroundListener;
        if (listener != null)
        {
            listener.closePanel();
        }
    }
}
