/*
 * On click, shows a loading dialog kept on the background layout, then starts AspectCropRunnable
 * for the same layout on a new thread, so the dialog appears before that work begins.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class AddBackgroundClickListener implements View.OnClickListener {

    public final AddBackgroundLayout layout;

    public AddBackgroundClickListener(AddBackgroundLayout owner) {
        this.layout = owner;
    }

    @Override
    public final void onClick(View view) {
        AddBackgroundLayout layout = this.layout;
        // The dialog is created once, on the first click, and reused on later clicks.
        if (layout.pickerTitle == null) {
            layout.pickerTitle = new LoadingDialog(layout.getContext());
        }
        layout.pickerTitle.show();
        new Thread(new app.ui.editor.listeners.AspectCropRunnable(layout)).start();
    }
}
