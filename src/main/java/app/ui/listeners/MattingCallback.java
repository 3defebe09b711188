/*
 * Ties a MattingLayout owner to MattingBackgroundLayout's background-add callback; the shown class
 * declares only that field and its constructor.
 */
package app.ui.listeners;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;

public class MattingCallback implements MattingBackgroundLayout.OnBackgroundAddListener {

    public final MattingLayout owner;
    public MattingCallback(MattingLayout owner) {
        this.owner = owner;
    }
}
