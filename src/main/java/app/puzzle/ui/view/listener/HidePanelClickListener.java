/*
 * Hides the editor panel on click: the free layout's listener is cast to FreeLayoutHost, and the
 * panel in its fragment's binding is set to GONE.
 */
package app.puzzle.ui.view.listener;

import app.main.editor.puzzle.ui.handlers.FreeLayoutHost;

import android.view.View;

import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

public final class HidePanelClickListener implements View.OnClickListener {
    public final PuzzleFreeLayout puzzleLayout;

    public HidePanelClickListener(PuzzleFreeLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
    }

    @Override
    public final void onClick(View it) {
        PuzzleFreeLayout layout = this.puzzleLayout;

        // With no listener attached the click does nothing; GONE also frees the panel's layout
        // space, unlike INVISIBLE.
        if (layout.puzzleFreeListener != null) {
            FreeLayoutHost freeLayoutHost = (FreeLayoutHost) layout.puzzleFreeListener;
            freeLayoutHost.fragment.binding.panel.setVisibility(View.GONE);
        }
    }
}
