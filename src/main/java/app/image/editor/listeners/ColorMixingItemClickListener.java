/*
 * Handles a tap on one option row of a ColorMixingLayout. If the row is not already selected, the
 * selection mark moves to that row and the layout's color filter takes the row's filter type. The
 * seek bar then gets a range for that type and is set back to the row's saved progress. Tapping
 * the row that is already selected changes nothing.
 */
package app.image.editor.listeners;

import android.view.View;

import app.background.editor.model.OptionItem;
import app.imageeditor.ui.widget.seekbar.SeekBarConfigurator;
import photo.editor.core.filter.FilterTools;
import com.rennelia.imagelibrary.view.ColorMixingLayout;

import java.util.Objects;

public final class ColorMixingItemClickListener implements View.OnClickListener
{

    public final ColorMixingLayout.MirrorAdapter mirrorAdapter;
    public final OptionItem item;
    public final int position;

    public ColorMixingItemClickListener(ColorMixingLayout.MirrorAdapter adapter, OptionItem item, int position)
    {
        mirrorAdapter = adapter;
        this.item = item;
        this.position = position;
    }


    @Override
    public final void onClick(View view)
    {
        ColorMixingLayout.MirrorAdapter adapter = mirrorAdapter;
        OptionItem clicked = item;
        int i = position;
        Objects.requireNonNull(adapter);
        // An early exit for the selected row, so its seek bar is not reset to the range default.
        if (!clicked.selected)
        {
            ColorMixingLayout layout = adapter.layout;
            layout.selectedItem = clicked;
            // With an empty list the selection flags and adapter updates are skipped, but the
            // filter and seek bar are still updated below.
            if (!layout.items.isEmpty())
            {
                // Clear the previously selected entry before selecting the clicked one
                for (int i1 = 0; i1 < layout.items.size(); i1++)
                {
                    OptionItem previous = layout.items.get(i1);
                    if (previous.selected)
                    {
                        previous.selected = false;
                        layout.adapter.notifyItemChanged(i1);
                        // At most one row is expected to be selected, so the scan stops at the
                        // first one it finds.
                        break;
                    }
                }
                // position must be a valid index into layout.items, or get throws.
                OptionItem target = layout.items.get(i);
                if (target != null)
                    target.selected = true;
                layout.adapter.notifyItemChanged(i);
            }
            FilterTools.ColorFilter filter = adapter.layout.colorFilter;
            FilterTools.FilterType type = clicked.filterType;
            Objects.requireNonNull(filter);
            filter.type = type;
            // 0 is View.VISIBLE.
            adapter.layout.seekBar.setVisibility(0);
            FilterTools.FilterType clickedType = clicked.filterType;
            // Hue and vignette use a 0 to 100 range. Every other type gets a range from -50 to 50,
            // centred on zero.
            if (clickedType != FilterTools.FilterType.HUE && clickedType != FilterTools.FilterType.VIGNETTE)
            {
                SeekBarConfigurator configBuilder = adapter.layout.seekBar.getConfigBuilder();
                configBuilder.min = -50.0F;
                configBuilder.progress = -50.0F;
                configBuilder.max = 50.0F;
                configBuilder.apply();
            } else
            {
                SeekBarConfigurator configBuilder = adapter.layout.seekBar.getConfigBuilder();
                configBuilder.min = 0.0F;
                configBuilder.progress = 0.0F;
                configBuilder.max = 100.0F;
                configBuilder.apply();
            }
            // This runs after apply, so it restores the row's stored value instead of the default
            // just applied. For example, a saved 20 within -50..50 replaces the -50 default.
            adapter.layout.seekBar.setProgress(clicked.progress);
        }
    }
}
