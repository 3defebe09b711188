package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.AddImageLayout;

public class AddImageClickListener implements View.OnClickListener {

    public final AddImageLayout layout;

    public AddImageClickListener(AddImageLayout owner) {
        this.layout = owner;
    }

    @Override
    public void onClick(View view) {
        // Each click starts a new thread, so the work runs off the click handler.
        new Thread(new GeneratedImageBindingBase(this)).start();
    }
}
