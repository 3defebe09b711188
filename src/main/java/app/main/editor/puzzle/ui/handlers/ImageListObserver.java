/*
 * Watches the picked-image list. A non-empty list shows the loading dialog, starts BitmapLoadTask
 * on a new background thread, and posts null to puzzleAddImages so the shared value is cleared.
 */
package app.main.editor.puzzle.ui.handlers;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import java.util.ArrayList;
import java.util.Objects;

import app.main.ui.launch.App;
import app.puzzle.feature.editor.ui.listeners.BitmapLoadTask;

public final class ImageListObserver implements Observer {
    public final PuzzleModelFragment fragment;

    public ImageListObserver(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public final void onChanged(Object value) {
        PuzzleModelFragment puzzleModelFragment = this.fragment;
        ArrayList arrayList = (ArrayList) value;
        Objects.requireNonNull(puzzleModelFragment);
        // Null and empty lists do nothing, so a null delivered after the reset starts no second
        // load.
        if (arrayList != null && arrayList.size() > 0) {
            puzzleModelFragment.showLoadingDialog();
            new Thread(new BitmapLoadTask(puzzleModelFragment, arrayList)).start();
            App app = (App) App.instance;
            app.pickerData.puzzleAddImages.postValue(null);
        }
    }
}
