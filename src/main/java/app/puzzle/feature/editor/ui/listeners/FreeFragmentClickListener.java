/*
 * Routes any click on the view it is attached to into the free-form puzzle fragment's
 * onBackPressed, so the view acts like the back key.
 */
package app.puzzle.feature.editor.ui.listeners;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

/**
 * Concrete implementation to handle click callbacks.
 */
public final class FreeFragmentClickListener implements View.OnClickListener {
    public final PuzzleFreeFragment fragment;

    public FreeFragmentClickListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onBackPressed();
    }
}
