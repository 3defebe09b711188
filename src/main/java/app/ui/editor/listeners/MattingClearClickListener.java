package app.ui.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

public class MattingClearClickListener implements View.OnClickListener {
    public final MattingBackgroundLayout layout;

    public MattingClearClickListener(MattingBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Removes the matting background views, hides the container and shows the placeholder
        // again, reversing MattingViewSwapTask. A set listener must be a MattingCallback.
        MattingBackgroundLayout.OnBackgroundAddListener listener = this.layout.backgroundListener;
        if (listener != null) {
            MattingCallback callback = (MattingCallback) listener;
            callback.owner.action.layout.container.removeAllViews();
            callback.owner.action.layout.container.setVisibility(View.GONE);
            callback.owner.action.layout.placeholder.setVisibility(View.VISIBLE);
        }

    }
}
