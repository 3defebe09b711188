package app.main.editor.puzzle.ui.handlers;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * It keeps no state, so one shared instance serves every view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    // Clicks are consumed without any action.
    @Override
    public final void onClick(View view) {
        String tag = PuzzleFreeFragment.TAG;
    }
}
