/*
 * Builds the background entry list from two resource arrays and publishes it through the items
 * LiveData. This happens once when the view model is created and again on each later loadItems()
 * call, which also returns the same list directly.
 */
package app.main.home.ui.list;

import android.app.Application;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.background.editor.model.BackgroundKey;

import com.lannelia.lanress.R;

import java.util.ArrayList;
import java.util.List;

public class ImageListViewModel extends AndroidViewModel {
    public final MutableLiveData<List<BackgroundKey>> items = new MutableLiveData<>();

    public ImageListViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        loadItems();
    }

    public ArrayList<BackgroundKey> loadItems() {
        TypedArray typedArray = getApplication().getResources().obtainTypedArray(R.array.x);
        int[] drawables = getApplication().getResources().getIntArray(R.array.x);
        String[] names = getApplication().getResources().getStringArray(R.array.y);
        ArrayList<BackgroundKey> items = new ArrayList<>();
        for (int index = 0; index < drawables.length; index++) {
            // Index i pairs the resource id at i in array x with the text at i in array y, so y
            // needs at least as many entries as x. An entry with no resource id falls back to
            // R.mipmap.d8.
            BackgroundKey it = new BackgroundKey(typedArray.getResourceId(index, R.mipmap.d8), names[index]);
            items.add(it);
        }
        typedArray.recycle();
        this.items.postValue(items);
        return items;
    }

}
