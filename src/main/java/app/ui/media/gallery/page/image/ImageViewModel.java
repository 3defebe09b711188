package app.ui.media.gallery.page.image;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lannelia.lanress.R;

import app.sticker.model.CacheKey;

import java.util.List;

/**
 * Screen state for the image grid; starts in loading with the default empty-state text.
 */
public class ImageViewModel extends AndroidViewModel {
	public MutableLiveData<List<CacheKey>> images;
	public MutableLiveData<Boolean> loading;
	public MutableLiveData<Boolean> needPermission;
	public MutableLiveData<String> emptyText;
	public MutableLiveData<Boolean> scanning;

	public ImageViewModel(@NonNull Application application) {
		super(application);
		images = new MutableLiveData<>();
		loading = new MutableLiveData<>();
		needPermission = new MutableLiveData<>();
		emptyText = new MutableLiveData<>();
		scanning = new MutableLiveData<>();
		// setValue is used here, so construction must happen on the main thread.
		loading.setValue(true);
		emptyText.setValue(application.getString(R.string.gv));
	}
}
