package app.ui.listeners;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayoutOwner;

/**
 * Only stores the owner. This class declares no methods of its own.
 */
public class MattingCallback implements MattingBackgroundLayout.OnBackgroundAddListener {

    public final MattingLayoutOwner owner;
    public MattingCallback(MattingLayoutOwner owner) {
        this.owner = owner;
    }
}
