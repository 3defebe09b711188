package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterLayout owner;
    public final Context appContext;

    public FilterClickListener(FilterLayout owner, Context appContext) {
        this.owner = owner;
        this.appContext = appContext;
    }

    /**
     * Each click restarts the debounce timer, which is created lazily on the first click, and
     * starts its own apply thread.
     */
    @Override
    public void onClick(View v) {
        if (owner.pendingLoad == null) {
            owner.pendingLoad = new DebounceTimer(owner.getContext());
        }

        owner.pendingLoad.start();
        new Thread(new FilterApplyRunnable(owner, appContext)).start();
    }
}
