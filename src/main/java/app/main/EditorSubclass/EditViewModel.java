package app.main.EditorSubclass;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennelia.imagelibrary.view.StickerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.background.editor.model.AddTextBean;

public class EditViewModel extends AndroidViewModel {
    public static final String TAG = "oo$O";

    public Bitmap bitmap;
    public RectF rect;
    public String format;

    // for stickers.
    public LinkedHashMap<StickerView, AddTextBean> stickerMap = new LinkedHashMap<>();
    public ArrayList<StickerView> stickers = new ArrayList<>();

    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    /** The application context, for the save task. */
    public final Context context;
    /**
     * Path of the saved file: SaveBitmapTask posts it once written, the save screen shows it and
     * then resets it to "". One LiveData under the three names its callers use.
     */
    public final MutableLiveData<String> savePathLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> savedPathLiveData = savePathLiveData;
    public final MutableLiveData<String> path = savePathLiveData;
    /** Cleared to "" when the save screen is destroyed. */
    public String currentPath = "";

    public EditViewModel(@NonNull final Application application) {
        super(application);
        this.context = application;
    }

    public void setBitmap(final Bitmap bitmap) {
        // Stores a mutable ARGB_8888 copy, so stickers can be drawn onto it with a Canvas without
        // changing the caller's bitmap. A null argument throws.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setStickerMap(final LinkedHashMap<StickerView, AddTextBean> newStickerMap) {
        // Uses the monitor ComposeAndSaveTask holds while iterating. Null leaves the current map
        // as it is.
        synchronized (this) {
            if (newStickerMap != null) {
                stickerMap.clear();
                stickerMap.putAll(newStickerMap);
            }
        }
    }

    public void setStickers(final ArrayList<StickerView> newStickers) {
        // Same monitor as setStickerMap. Null keeps the existing list.
        synchronized (this) {
            if (newStickers != null) {
                stickers.clear();
                stickers.addAll(newStickers);
            }
        }
    }
}
