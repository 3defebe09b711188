/*
 * Handles a tap on one entry of the layout picker. It marks that position as selected in the
 * adapter and redraws the list. It then switches the puzzle view to the host fragment's layout at
 * the same index and carries over the images already placed. Each instance is bound to one adapter
 * position. The adapter's click listener must be a ModelLayoutItemListener and that layout's free
 * listener must be a PuzzleModelHost, or the casts fail.
 */
package app.puzzle.ui.view.listener;

import app.main.puzzle.core.ui.editor.PuzzleModelHost;
import app.collage.split.SplitLayoutBase;
import app.puzzle.ui.view.listener.template.TemplateLayout;
import app.puzzle.ui.view.background.PuzzleLayoutAdapter;
import app.puzzle.ui.view.background.ModelLayoutItemListener;
import com.xiaopo.flying.puzzle.PuzzlePiece;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.LinkedHashMap;

public final class LayoutItemClickListener implements View.OnClickListener {
    public final PuzzleLayoutAdapter adapter;
    public final int position;
    public final PuzzleLayout targetLayout;

    public LayoutItemClickListener(PuzzleLayoutAdapter adapter, int position, PuzzleLayout targetLayout) {
        this.adapter = adapter;
        this.position = position;
        this.targetLayout = targetLayout;
    }

    @Override
    public final void onClick(View view) {
        PuzzleLayoutAdapter adapter = this.adapter;
        int index = this.position;
        PuzzleLayout puzzleLayout = this.targetLayout;
        // A tap on the item that is already selected, or one with no click listener set, does
        // nothing, so the same layout is never rebuilt.
        if (adapter.itemClickListener != null && adapter.selectedIndex != index) {
            adapter.selectedIndex = index;
            adapter.notifyDataSetChanged();
            if (puzzleLayout instanceof TemplateLayout) {
                int variant = ((TemplateLayout) puzzleLayout).variant;
            } else {
                if (puzzleLayout instanceof SplitLayoutBase) {
                    int variant = ((SplitLayoutBase) puzzleLayout).variant;
                }

            }
            PuzzleModelLayout.PuzzleFreeListener puzzleFreeListener = ((ModelLayoutItemListener) adapter.itemClickListener).layout.puzzleFreeListener;
            if (puzzleFreeListener != null) {
                PuzzleModelHost host = (PuzzleModelHost) puzzleFreeListener;
                // The new layout is taken from the fragment's list by position, not from
                // targetLayout, so adapter positions must follow that list's order.
                PuzzleLayout selectedLayout = host.fragment.puzzleLayouts.get(index);
                // Keep the current images, in order, for the new layout
                LinkedHashMap<Bitmap, String> pieces = new LinkedHashMap<>();
                // Images are gathered before setPuzzleLayout replaces the layout. Each drawable
                // must be a BitmapDrawable. Two pieces sharing one bitmap leave a single map entry
                // holding the later path.
                for (PuzzlePiece piece : host.fragment.binding.puzzleView.getPuzzlePieces()) {
                    pieces.put(((BitmapDrawable) piece.drawable).getBitmap(), piece.path);
                }
                host.fragment.binding.puzzleView.setPuzzleLayout(selectedLayout);
                host.fragment.binding.puzzleView.addPieces(pieces);
            }

        }
    }
}
