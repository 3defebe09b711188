/*
 * Glide target for the image being edited. On success it stores a mutable copy as the fragment's
 * input bitmap, shows the loaded bitmap, resets tool selection, refreshes the view, replays any
 * tool chosen before the load and hides the loading dialog; on failure it shows a toast and hides
 * the dialog. Both paths do nothing once the activity is finishing or destroyed.
 */
package app.main.edit.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;

import app.base.ui.NavigableFragment;
import app.base.ui.util.MessageDisplay;

public class ImageLoadTarget extends CustomTarget<Bitmap> {

    public final EditFragment editFragment;

    /**
     * Width and height are passed to CustomTarget as the requested size of the decoded bitmap.
     */
    public ImageLoadTarget(EditFragment fragment, int width, int height) {
        super(width, height);
        this.editFragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        Bitmap temp = (Bitmap) bitmap;
        NavigableFragment host = editFragment;
        String tag = EditFragment.TAG;

        Activity activity = host.activity;
        if ((activity != null && !activity.isFinishing()) && !editFragment.activity.isDestroyed()) {
            // The view shows the loaded bitmap while edits work on a separate mutable copy held in
            // inputBitmap.
            editFragment.inputBitmap = temp.copy(Bitmap.Config.ARGB_8888, true);
            editFragment.binding.imageView.setImageBitmap(temp);
            editFragment.cancelSelectStatus2();

            editFragment.refreshImageView();
            String selectedItem = editFragment.toolViewModel.configName;

            // configName holds a tool picked before the image was ready; if it equals the
            // R.string.gu text the effects background opens, otherwise that tool's click handler
            // runs, and it is cleared so it is replayed only once.
            if (!TextUtils.isEmpty(selectedItem)) {
                String text = editFragment.getString(R.string.gu);
                boolean isEffects = text.equals(selectedItem);

                if (isEffects) {
                    editFragment.showEffectsBackground();
                } else {
                    editFragment.onEditItemClick(editFragment.toolViewModel.configName);
                }
                editFragment.toolViewModel.configName = "";
            }
            editFragment.hideLoadingDialog();
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        NavigableFragment host = editFragment;
        String tag = EditFragment.TAG;

        Activity activity = host.activity;
        if ((activity != null && !activity.isFinishing()) && !editFragment.activity.isDestroyed()) {
            MessageDisplay.showToast(editFragment.activity, R.string.f6);
            editFragment.hideLoadingDialog();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        String tag = EditFragment.TAG;
        // Clearing only logs; inputBitmap keeps its own copy.
        Log.d(EditFragment.TAG, "onLoadCleared");
    }
}
