/*
 * Loads an image from a path into a square Bitmap of the requested size with Glide, either by
 * blocking or through a callback. Both paths skip Glide's memory cache and use
 * DiskCacheStrategy.NONE, so each call decodes the source again. The blocking method waits on a
 * FutureTarget and returns null if the load fails or the wait is interrupted. The async method
 * reports through BitmapCallback, and does nothing when the callback is null.
 */
package app.sticker.loader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;

public class StickerImageLoader {

    public static Bitmap loadBitmap(Context context, int size,String path){
        try {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(path);
            RequestBuilder<Bitmap> request = builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            // submit(size, size) asks Glide for a size-by-size result, and get() blocks the
            // calling thread until the load finishes or fails.
            FutureTarget<Bitmap> target = request.submit(size, size);
            return (Bitmap) target.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions, so callers must handle a null bitmap.
        return null;
    }

    public static void loadBitmapAsync(Context context,int size,String path,BitmapCallback callback){
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(path);
        builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).
                into(new CustomTarget<Bitmap>(size,size) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if(callback!=null){
                            callback.onSuccess((Bitmap) resource);
                        }
                    }

                    // No bitmap reference is kept by this target, so there is nothing to release
                    // when Glide clears the load.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if(callback!=null){
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * onSuccess gets the decoded bitmap; onFailure carries no cause, because Glide's error
     * drawable is dropped.
     */
    public interface BitmapCallback{
        void onSuccess(Bitmap bitmap);
        void onFailure();
    }
}
