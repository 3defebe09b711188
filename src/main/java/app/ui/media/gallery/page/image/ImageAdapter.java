/*
 * Lists CacheKey entries in sections: a header shows item.key, and a tile loads item.name with
 * Glide. In select mode a tile also shows a checkbox kept in step with selectedPaths.
 * SelectCheckedListener updates selectedPaths and posts the count. ItemClickListener either
 * toggles the box or opens the preview. setSelectMode(false) empties the selection and redraws.
 */
package app.ui.media.gallery.page.image;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.image.ImageFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import app.main.core.common.ui.image.FragmentRef;
import app.sticker.model.CacheKey;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseSectionQuickAdapter<CacheKey, BaseViewHolder> {
	public void setSelectMode(boolean mode) {
		// Leaving select mode clears the selection and redraws so no tile keeps a stale check.
		// Entering it only sets the flag, so checkboxes appear as tiles are next bound.
		if (!mode && this.selectedPaths != null) {
			this.selectedPaths.clear();
			notifyDataSetChanged();
		}
		this.selectMode = mode;
	}

	public boolean selectMode;
	/** Set by the screen; -1 after the list is replaced. */
	public FragmentRef itemListener;
	public int selectedPosition = -1;

	/** Select mode ends when the bar is closed (false); true is not posted. */
	public void setShowProgress(boolean show) {
		setSelectMode(show);
	}
	public ArrayList<String> selectedPaths;
	public final ImageFragment fragment;

	public ImageAdapter(int layoutResId, int viewId, List<CacheKey> data, ImageFragment fragment) {
		// layoutResId is the day header, viewId the picture tile (view type -100)
		super(layoutResId, viewId, data);
		this.selectedPaths = new ArrayList<>();
		this.fragment = fragment;
	}

	/** A day header shows its day. */
	@Override
	public void convertHeader(BaseViewHolder holder, CacheKey item) {
		holder.setText(R.id.save_header_text, item.key);
	}

	@Override
	public void convert(BaseViewHolder holder, CacheKey item) {
		CacheKey c = (CacheKey) item;
		CheckBox checkBox = holder.findView(R.id.ab);
		ImageView preview = holder.findView(R.id.jr);
		CardView card = holder.findView(R.id.er);
		String path = c.item.name;
		// Glide first shows a copy at a third of full size while the full image loads.
		float thumbnailScale = 0.33F;
		RequestBuilder request = Glide.with(holder.itemView).load(path);
		request.thumbnail(thumbnailScale);
		request.apply(new RequestOptions()).into(preview);
		if (selectMode) {
			// The new listener is set before setChecked, so a recycled box never runs the previous
			// tile's listener. The restored state already matches selectedPaths, so the listener
			// changes nothing, though it still posts the count when the state flips.
			checkBox.setOnCheckedChangeListener(new SelectCheckedListener(this, path));
			if (selectedPaths != null)
				if (selectedPaths.contains(c.item.name))
					checkBox.setChecked(true);
				else
					checkBox.setChecked(false);
		}
		card.setOnClickListener(new ItemClickListener(this, checkBox, holder, c));
		int boxVisibility;
		box:
		{
			// 8 is View.GONE and 0 is View.VISIBLE. Outside select mode the box keeps its old
			// listener and check but stays hidden.
			if (!selectMode) boxVisibility = 8;
			else
				boxVisibility = 0;
		}
		checkBox.setVisibility(boxVisibility);
	}
}
