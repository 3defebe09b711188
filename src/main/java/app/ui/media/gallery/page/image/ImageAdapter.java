package app.ui.media.gallery.page.image;

import android.util.SparseIntArray;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.image.ImageFragment;

import app.adapter.base.list.quick.BaseListAdapter;
import app.image.load.ImageLoader;
import app.image.request.ImageRequest;
import app.sticker.model.CacheKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for images with an optional multi-select mode backed by selectedPaths.
 */
public class ImageAdapter extends BaseListAdapter {
	/**
	 * Leaving select mode clears the selection and redraws so no checkbox stays ticked; entering
	 * keeps it.
	 */
	public void setSelectMode(boolean mode) {
		if (!mode && this.selectedPaths != null) {
			this.selectedPaths.clear();
			notifyDataSetChanged();
		}
		this.selectMode = mode;
	}

	public boolean selectMode;
	public ArrayList<String> selectedPaths;
	public final ImageFragment fragment;

	public ImageAdapter(int layoutResId, int viewId, List<CacheKey> data, ImageFragment fragment) {
		super(layoutResId, viewId, data);
		this.selectedPaths = new ArrayList<>();
		// registers the item layout under view type -100
		((SparseIntArray) layouts.getValue()).put(-100, viewId);
		this.fragment = fragment;
	}

	@Override
	public void convert(BaseViewHolder holder, Object item) {
		CacheKey c = (CacheKey) item;
		CheckBox checkBox = holder.findView(R.id.ab);
		ImageView preview = holder.findView(R.id.jr);
		CardView card = holder.findView(R.id.er);
		String path = c.item.path;
		// The first load draws at a third of full size until the full image arrives.
		float thumbnailScale = 0.33F;
		ImageRequest request = ImageLoader.with(holder.itemView).load(path);
		request.thumbnail(thumbnailScale);
		((ImageRequest) request.applyOptions()).into(preview);
		if (selectMode) {
			// The listener is attached before setChecked, so restoring the state also runs it and
			// posts the count.
			checkBox.setOnCheckedChangeListener(new SelectCheckedListener(this, path));
			if (selectedPaths != null)
				if (selectedPaths.contains(c.item.path))
					checkBox.setChecked(true);
				else
					checkBox.setChecked(false);
		}
		card.setOnClickListener(new ItemClickListener(this, checkBox, holder, c));
		int boxVisibility;
		box:
		{
			// 8 is View.GONE and 0 is View.VISIBLE; checkboxes show only in select mode.
			if (!selectMode) boxVisibility = 8;
			else
				boxVisibility = 0;
		}
		checkBox.setVisibility(boxVisibility);
	}
}
