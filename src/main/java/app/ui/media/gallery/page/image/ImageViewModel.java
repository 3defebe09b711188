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
	/**
	 * The same LiveData under the names the screen and its binding use: the list; the empty
	 * view's text (gv, or kr without permission); whether the permission prompt shows; whether
	 * the spinner container shows.
	 */
	public MutableLiveData<List<CacheKey>> imagesLive;
	public MutableLiveData<String> title;
	public MutableLiveData<String> permissionMessage;
	public MutableLiveData<Boolean> showToolbar;
	public MutableLiveData<Boolean> permissionTip;
	public MutableLiveData<Boolean> showContainer;

	public ImageViewModel(@NonNull Application application) {
		super(application);
		images = new MutableLiveData<>();
		loading = new MutableLiveData<>();
		needPermission = new MutableLiveData<>();
		emptyText = new MutableLiveData<>();
		scanning = new MutableLiveData<>();
		imagesLive = images;
		title = emptyText;
		permissionMessage = emptyText;
		showToolbar = needPermission;
		permissionTip = needPermission;
		showContainer = scanning;
		// setValue is used here, so construction must happen on the main thread.
		loading.setValue(true);
		emptyText.setValue(application.getString(R.string.gv));
	}
}
