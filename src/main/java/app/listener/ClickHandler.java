/*
 * Click listener that passes each click to a shared callback along with the position fixed at
 * construction, so one callback can serve many views.
 */
package app.listener;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final ClickCallback callback;

    public final int position;


    public ClickHandler(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(position, v);
    }

    public interface ClickCallback {

        void onItemClick(int pos, View v);
    }
}
