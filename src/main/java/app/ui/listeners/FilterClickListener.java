/*
 * On click, shows the layout's loading dialog and starts a new thread running FilterApplyRunnable.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.ui.editor.listeners.FilterApplyRunnable;
import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterLayout owner;
    public final Context appContext;

    public FilterClickListener(FilterLayout owner, Context appContext) {
        this.owner = owner;
        this.appContext = appContext;
    }

    @Override
    public void onClick(View v) {
        // The dialog is created on the first click only and reused afterwards. FilterBitmapTask
        // dismisses this same pendingLoad field.
        if (owner.pendingLoad == null) {
            owner.pendingLoad = new LoadingDialog(owner.getContext());
        }

        owner.pendingLoad.show();
        new Thread(new FilterApplyRunnable(owner, appContext)).start();
    }
}
