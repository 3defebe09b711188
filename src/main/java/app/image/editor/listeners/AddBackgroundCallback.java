/*
 * Implements AddBackgroundLayout.Callback and keeps the layout it was built for, adding no
 * behaviour of its own.
 */
package app.image.editor.listeners;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class AddBackgroundCallback implements AddBackgroundLayout.Callback
{
    public final AddBackgroundLayout layout;

    public AddBackgroundCallback(AddBackgroundLayout layout)
    {
        this.layout = layout;
    }
}
