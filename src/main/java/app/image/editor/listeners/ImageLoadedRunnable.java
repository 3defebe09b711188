/*
 * When run, it passes a loaded bitmap to the AddImageLayout's yes-or-close listener as a
 * confirmation.
 */
package app.image.editor.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.TemplateLayout;

public final class ImageLoadedRunnable implements Runnable
{

    public final AddImageLayout layout;
    public final Bitmap bitmap;

    public ImageLoadedRunnable(AddImageLayout layout, Bitmap bitmap)
    {
        this.layout = layout;
        this.bitmap = bitmap;
    }


    @Override
    public final void run()
    {
        AddImageLayout layout = this.layout;
        Bitmap bitmap = this.bitmap;
        // Read when the runnable runs, not when it is created. With no listener set, the bitmap is
        // not delivered anywhere.
        TemplateLayout.YesOrCloseListener listener = layout.yesOrCloseListener;
        if (listener != null)
            listener.onConfirm(bitmap);
    }
}
