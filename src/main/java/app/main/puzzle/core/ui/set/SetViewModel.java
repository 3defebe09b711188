/*
 * Settings screen state: the constructor turns each string of an array resource into a ListItem
 * that carries only that name, in array order, and publishes the list through items.
 */
package app.main.puzzle.core.ui.set;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sticker.model.ListItem;

import com.lannelia.lanress.R;

import java.util.ArrayList;
import java.util.List;

public class SetViewModel extends AndroidViewModel {
    public final MutableLiveData<List<ListItem>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public SetViewModel(@NonNull Application application) {
        super(application);
        final String[] vs = getApplication().getResources().getStringArray(R.array.a3);
        final List<ListItem> list = new ArrayList<>();
        for (int i = 0; i < vs.length; i++) {
            ListItem item = new ListItem();
            item.name = vs[i];
            list.add(item);
        }
        // setValue delivers synchronously and must run on the main thread, so the list is present
        // as soon as the model exists; an empty array publishes an empty list.
        items.setValue(list);
    }
}
