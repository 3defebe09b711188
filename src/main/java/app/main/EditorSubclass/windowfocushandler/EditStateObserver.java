/*
 * Reacts to values from the edit view model and updates the fragment's views to match. A history
 * entry either shows its bitmap directly or, when it has no bitmap, loads its image file through
 * Glide behind a loading dialog. Sticker items and sticker groups switch sticker visibility by
 * their name and changed flag. Every non-null value ends with the loading state posted as null,
 * and a null value is ignored.
 */
package app.main.editorsubclass.windowfocushandler;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.main.EditorSubclass.BackgroundViewModel;
import app.main.edit.listener.ImageLoadTarget;
import app.sticker.model.history.StickerGroup;
import app.sticker.model.history.StickerItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.listeners.LoadingDialog;
import app.common.helper.util.AppUtils;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerView;

import java.util.ArrayList;

public final class EditStateObserver implements Observer {

    @Override
    public final void onChanged(Object o) {
        if (o != null) {
            if (o instanceof BackgroundViewModel.HistoryEntry) {
                BackgroundViewModel.HistoryEntry value = (BackgroundViewModel.HistoryEntry) o;
                Bitmap background = value.bitmap;
                if (background != null) {
                    // A pending configName is used once. String gu opens the effects background,
                    // string g_ opens the sticker panel, and any other name goes to
                    // onEditItemClick. The name is then reset to empty, so later entries do not
                    // run it again.
                    if (!TextUtils.isEmpty(fragment.toolViewModel.configName)) {
                        if (fragment.getString(R.string.gu).equals(fragment.toolViewModel.configName)) {
                            fragment.showEffectsBackground();
                        } else if (fragment.getString(R.string.g_).equals(fragment.toolViewModel.configName)) {
                            fragment.showStickerPanel();
                        } else {
                            fragment.onEditItemClick(fragment.toolViewModel.configName);
                        }
                        fragment.toolViewModel.configName = "";
                    }
                    // inputBitmap gets a mutable ARGB_8888 copy while the image view shows the
                    // original, so drawing into inputBitmap does not change the displayed bitmap.
                    fragment.inputBitmap = background.copy(Bitmap.Config.ARGB_8888, true);
                    fragment.binding.imageView.setImageBitmap(background);
                    // The selection is cleared and the image view refreshed only after the new
                    // bitmap is in place.
                    fragment.cancelSelectStatus2();
                    fragment.refreshImageView();
                } else {
                    String path = value.imagePath;
                    if (!TextUtils.isEmpty(path)) {
                        if (AppUtils.fileExists(path)) {
                            // The loading dialog is created the first time it is needed and reused
                            // for later loads.
                            if (fragment.pendingTask == null)
                                fragment.pendingTask = new LoadingDialog(fragment.getContext());
                            fragment.pendingTask.show();
                            // Both Glide caches are skipped, so the file is read fresh on each
                            // load, and the bitmap goes to ImageLoadTarget with a 3200 by 3200
                            // target size. An empty path, or one naming no existing file, loads
                            // nothing.
                            Glide.with(fragment).asBitmap().load(path)
                                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(new ImageLoadTarget(fragment, 3200, 3200));
                        }
                    }
                }
            } else if (o instanceof StickerItem) {
                StickerItem value = (StickerItem) o;
                // For a single sticker, add with changed set shows the sticker. Add without
                // changed hides it and also hides the main panel, and delete works the other way
                // round.
                if ("add".equals(value.name)) {
                    View view = value.sticker;
                    if (view != null) {
                        if (value.changed) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                            fragment.setMainPanelVisible(false);
                        }
                    }
                } else if ("delete".equals(value.name)) {
                    View view = value.sticker;
                    if (view != null) {
                        if (value.changed) {
                            view.setVisibility(View.GONE);
                            fragment.setMainPanelVisible(false);
                        } else {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (o instanceof StickerGroup) {
                StickerGroup value = (StickerGroup) o;
                ArrayList<StickerView> list = value.stickers;
                if (list != null) {
                    // A group follows the same add and delete rule for every sticker in its list
                    // but leaves the main panel alone.
                    if ("add".equals(value.name)) {
                        if (value.changed) {
                            for (StickerView view : list)
                                view.setVisibility(View.VISIBLE);
                        } else {
                            for (StickerView view : list)
                                view.setVisibility(View.GONE);
                        }
                    } else if ("delete".equals(value.name)) {
                        if (value.changed) {
                            for (StickerView view : list)
                                view.setVisibility(View.GONE);
                        } else {
                            for (StickerView view : list)
                                view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Posted after every branch, including a non-null value of an unhandled type.
            fragment.viewModel.loading.postValue(null);
        }
    }

    /**
     * Set once in the constructor; every branch reads fragment state through it.
     */
    public final EditFragment fragment;

    public EditStateObserver(EditFragment fragment) {
        this.fragment = fragment;
    }

}
