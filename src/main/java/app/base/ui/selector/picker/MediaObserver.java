/*
 * Reloads the picker's media whenever the watched content changes, by calling loadMedia on the
 * fragment held by the registering task.
 */
package app.base.ui.selector.picker;

import android.database.ContentObserver;
import android.os.Handler;

public class MediaObserver extends ContentObserver {

    public final LoadMediaTask task;

    public MediaObserver(LoadMediaTask task, Handler handler) {
        super(handler);
        this.task = task;
    }

    @Override
    public void onChange(boolean selfChange) {
        task.fragment.loadMedia();

        super.onChange(selfChange);
    }

}
