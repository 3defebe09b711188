package app.ui.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;

public final class MattingViewSwapTask implements Runnable {
    public final MattingLayout.MattingAction.Holder holder;

    @Override
    public final void run() {
        MattingLayout.MattingAction.Holder holder = this.holder;
        // Swaps the placeholder for a new MattingBackgroundLayout over the current source bitmap.
        // removeAllViews keeps only one layout in the container, and the callback lets the clear
        // button undo the swap.
        holder.action.layout.placeholder.setVisibility(View.GONE);
        holder.action.layout.container.setVisibility(View.VISIBLE);
        MattingBackgroundLayout backgroundLayout = new MattingBackgroundLayout(holder.action.layout.getContext());
        backgroundLayout.setInputBitmap(holder.action.layout.bitmapSource.getBitmap());
        holder.action.layout.container.removeAllViews();
        holder.action.layout.container.addView(backgroundLayout);
        backgroundLayout.setmAddBackgroundListener(new MattingCallback(holder));
    }

    public MattingViewSwapTask(MattingLayout.MattingAction.Holder holder) {
        this.holder = holder;
    }
}
