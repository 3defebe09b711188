/*
 * Glide target with a fixed width and height that shows the loaded drawable in the filter view
 * holder's mirrorView.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rennelia.imagelibrary.view.FilterLayout;

// Target that shows the loaded drawable in the holder's image view
public class DrawableTarget extends CustomTarget<Drawable> {
    public final FilterLayout.FilterViewHolder holder;

    public DrawableTarget(FilterLayout.FilterAdapter adapter, int width, int height, FilterLayout.FilterViewHolder holder) {
        super(width, height);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        this.holder.mirrorView.setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
