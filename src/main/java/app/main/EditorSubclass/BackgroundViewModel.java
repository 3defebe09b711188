/*
 * Holds the background choices and an undo/redo history as LiveData for the UI. The constructor
 * builds one EditItem per entry of the first resource array. push appends to history, empties the
 * redo stack, can publish the entry, and then refreshes canUndo and canRedo.
 */
package app.main.EditorSubclass;

import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lannelia.lanress.R;

import java.util.ArrayList;
import java.util.List;

import app.sticker.model.EditItem;

public class BackgroundViewModel extends AndroidViewModel {
    public final MutableLiveData<List<EditItem>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Object> lastEntry = new MutableLiveData<>();

    public final MutableLiveData<Boolean> canUndo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> canRedo = new MutableLiveData<>();

    public final List<Object> history = new ArrayList<>();
    public final List<Object> redoStack = new ArrayList<>();

    public BackgroundViewModel(@NonNull Application application) {
        super(application);

        // The first array is read twice: as a TypedArray for resource ids and as an int array for
        // its length. The labels array is indexed with the same i, so it must have at least as
        // many entries.
        final TypedArray typedArray = getApplication().getResources().obtainTypedArray(R.array.u);
        final int[] drawable = getApplication().getResources().getIntArray(R.array.u);
        final String[] labels = getApplication().getResources().getStringArray(R.array.v);
        final ArrayList<EditItem> editItems = new ArrayList<EditItem>();
        final int size = drawable.length;
        for (int i = 0; i < size; i++) {
            EditItem item = new EditItem();
            // An entry that is not a resource falls back to this default image id.
            item.resId = typedArray.getResourceId(i, R.mipmap.ay);
            item.name = labels[i];
            item.id = labels[i];
            editItems.add(item);
        }
        // setValue delivers synchronously and is only allowed on the main thread, unlike the
        // postValue calls below.
        items.setValue(editItems);
        //recycle
        typedArray.recycle();
    }

    public final int historySize() {
        return this.history.size();
    }

    public final void updateCanUndo() {
        // One entry is not enough to undo: with a single entry canUndo is false, and with two it
        // becomes true.
        if (historySize() > 1) {
            canUndo.postValue(true);
        } else {
            canUndo.postValue(false);
        }
    }

    public final void updateCanRedo() {
        if (redoStack.size() > 0) {
            canRedo.postValue(true);
        } else {
            canRedo.postValue(false);
        }
    }

    public void push(final Object entry, final boolean save) {
        history.add(entry);
        // new entry, clear redo stack.
        redoStack.clear();

        // Without save the entry still joins history; it just isn't published through lastEntry.
        if (save) {
            lastEntry.postValue(entry);
        }

        // Both flags use postValue, so push can be called from a background thread.
        updateCanRedo();
        updateCanUndo();
    }

    public class HistoryEntry {
        public Bitmap bitmap;
        public String imagePath;
    }
}
