package app.gallery.picker.generated.callback;

import android.view.View;

/**
 * Click listener of the picker bindings: hands each click to the binding with the id that says
 * which view was clicked.
 */
public final class PickerBindingCallback implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public PickerBindingCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener.onClick(sourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
