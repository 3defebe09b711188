package app.puzzle.feature.editor.ui.listeners;

import android.view.View;

/**
 * Concrete implementation to handle click callbacks.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * One shared stateless instance; use it to swallow clicks.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // No action needed
    }
}
