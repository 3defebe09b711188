/*
 * Opens the editor through AppDriver, picks a tool and takes the background panel from the panel
 * container. It then reads the stroke width of each row's first child image view to see which row
 * is outlined. At first row 0 has a positive stroke and row 1 has none; after a click on row 1 the
 * two swap. Layout passes come before every lookup, because findViewHolderForAdapterPosition
 * returns null for rows that are not laid out.
 */
package app.image.editor.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.testing.AppDriver;

/** The editor's background rows: the chosen row is outlined, the others are not. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeItemBindingImplTest {

    @Test
    public void theTappedBackgroundRowIsOutlinedInsteadOfTheFirst() {
        EditFragment editor = AppDriver.openEditor();
        AppDriver.clickTool(editor, R.string.g8);
        AddBackgroundLayout panel = (AddBackgroundLayout) editor.binding.panelContainer.getChildAt(0);
        // Lays out the panel so its list binds rows 0 and 1 before stroke looks them up.
        AppDriver.layout(panel);
        RecyclerView list = panel.binding.backgroundLayout.binding.primaryList.binding.recyclerView;
        assertTrue(stroke(list, 0) > 0);
        assertEquals(0f, stroke(list, 1), 0f);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lets the work posted by the click run, then lays the list out again so the rebound rows
        // show the new strokes.
        AppDriver.idle();
        AppDriver.layout(list);
        assertEquals(0f, stroke(list, 0), 0f);
        assertTrue(stroke(list, 1) > 0);
    }

    /**
     * Returns the outline width of the first child of the row at position. The row must be laid
     * out and its first child must be a ShapeableImageView, otherwise this throws.
     */
    static float stroke(RecyclerView list, int position) {
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        return ((ShapeableImageView) row.getChildAt(0)).getStrokeWidth();
    }
}
