/*
 * Relays sticker events from StickerViews to a StickerGroupLayout. Edit and delete go straight to
 * the layout's operate listener when one is set. Selection also keeps the layout's selectedViews
 * list free of duplicates. When the group's first sticker is deselected with nothing left
 * selected, it notifies the none-selected listener. Flip events are ignored.
 */
package app.image.editor.listeners;

import android.util.Log;

import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

public class StickerGroupListener implements StickerView.StickerListener
{
    public final StickerGroupLayout layout;

    public StickerGroupListener(StickerGroupLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onEdit(StickerView view)
    {
        StickerView.StickerListener listener = layout.operateListener;
        if (listener != null)
            listener.onEdit(view);
    }

    @Override
    public void onDelete(StickerView view)
    {
        StickerView.StickerListener listener = layout.operateListener;
        if (listener != null)
            listener.onDelete(view);
    }

    @Override
    public void onSelected(StickerView view, boolean z)
    {
        StickerGroupLayout layout = this.layout;
        String tag = StickerGroupLayout.TAG;

        // The other stickers lose their help boxes on both selection and deselection.
        layout.hideOtherHelpBoxes(view);
        if (z)
        {
            // Only selections are forwarded to the operate listener; deselections are not.
            StickerView.StickerListener listener = this.layout.operateListener;
            if (listener != null)
                listener.onSelected(view, z);
            // The contains check stops a sticker from being listed twice when it is selected
            // again.
            if (!this.layout.selectedViews.contains(view))
            {
                this.layout.selectedViews.add(view);
            }
        } else
        {
            if (this.layout.selectedViews.contains(view))
            {
                this.layout.selectedViews.remove(view);
            }
        }
        // After a selection the list holds at least this view, so this only fires on deselection.
        // The map size check comes first, so firstStickerOf is only asked about a non-empty map.
        if (this.layout.stickerMap.size() > 0 && view.equals(StickerGroupLayout.firstStickerOf(this.layout)) && this.layout.selectedViews.size() == 0)
        {
            Log.d(StickerGroupLayout.TAG, "mSelectedSticker = 0");
            StickerGroupLayout.NoneSelectedListener noneSelectedListener = this.layout.noneSelectedListener;
            if (noneSelectedListener != null)
                noneSelectedListener.onNoneSelected();
        }
    }

    @Override
    public void onFlip(StickerView view)
    {

    }

}
