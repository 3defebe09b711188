/*
 * Provides one shared click listener, INSTANCE, whose onClick takes no action, for views that need
 * a listener but no response.
 */
package app.collage.module.main.ui.puzzle;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        String str = PuzzleModelFragment.TAG;
    }
}
