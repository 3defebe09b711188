/*
 * Hides the free-layout fragment's background panel on click, reaching it through the layout's
 * current puzzleFreeListener, which must be a FreeLayoutHost.
 */
package app.puzzle.ui.view.background;

import android.view.View;

import app.main.editor.puzzle.ui.handlers.FreeLayoutHost;

import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

public final class HidePanelClickListener implements View.OnClickListener {
    public final PuzzleFreeLayout layout;

    public HidePanelClickListener(PuzzleFreeLayout freeLayout) {
        this.layout = freeLayout;
    }

    @Override
    public final void onClick(View view) {
        PuzzleFreeLayout.PuzzleFreeListener freeListener = this.layout.puzzleFreeListener;
        // 8 is View.GONE, so the panel also gives up its space; with no listener attached the
        // click does nothing.
        if (freeListener != null) {
            ((FreeLayoutHost) freeListener).fragment.binding.backgroundPanel.setVisibility(8);
        }
    }
}
