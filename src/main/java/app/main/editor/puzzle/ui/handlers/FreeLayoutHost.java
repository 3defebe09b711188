/*
 * Holds a PuzzleFreeFragment as a PuzzleFreeLayout listener; it overrides no callbacks and does
 * nothing beyond keeping that reference.
 */
package app.main.editor.puzzle.ui.handlers;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

public class FreeLayoutHost implements PuzzleFreeLayout.PuzzleFreeListener {
    public final PuzzleFreeFragment fragment;

    public FreeLayoutHost(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }
}
