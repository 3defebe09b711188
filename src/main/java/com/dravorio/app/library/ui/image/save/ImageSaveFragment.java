/*
 * Shows the final save screen. On each view creation it republishes the save path, runs a
 * five-second progress animation from 0 to 90 and observes the save path through SavePathObserver.
 * Unless isSaved is set, it also starts one background thread running ComposeAndSaveTask on the
 * activity-scoped EditViewModel. That view model outlives this screen, so when the fragment is
 * destroyed for good it recycles the bitmap and empties the sticker data while holding the view
 * model's lock.
 */
package com.dravorio.app.library.ui.image.save;

import app.base.ui.NavigableFragment;
import app.base.ui.BindingConfig;
import app.databinding.imagesave.ColorMixingTask;
import app.main.EditorSubclass.ComposeAndSaveTask;
import app.main.EditorSubclass.EditViewModel;
import app.main.core.common.ui.image.save.ProgressAnimatorListener;
import app.main.core.common.ui.image.save.SavePathObserver;
import app.main.core.common.ui.image.save.SaveViewModel;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannelia.lanress.R;

import java.util.Objects;

/**
 * 保存最终合成图片的页面
 */
public class ImageSaveFragment extends NavigableFragment {

    public SaveViewModel viewModel;
    public EditViewModel bitmapState;

    public ColorMixingTask controller;

    public boolean isSaved = false;
    public String savePath;

    @Override
    public void initData() {
        viewModel = getFragmentViewModel(SaveViewModel.class);
        // Activity-scoped, so this screen sees the same EditViewModel instance as the activity's
        // other fragments.
        bitmapState = getActivityViewModel(EditViewModel.class);
    }

    @Override
    public boolean allowBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs in onDestroy rather than onDestroyView, so the shared bitmap survives the view
        // being recreated while the fragment itself lives on. Locking the view model makes the
        // reset a single step against any other code that synchronizes on it.
        EditViewModel state = bitmapState;
        synchronized (state) {
            Bitmap bitmap = state.bitmap;
            // The null and isRecycled checks turn a bitmap that is already freed or absent into a
            // no-op instead of a second recycle.
            if (bitmap != null && !bitmap.isRecycled()) {
                state.bitmap.recycle();
                state.bitmap = null;
            }
            state.stickers.clear();
            state.stickerMap.clear();
            state.currentPath = "";
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bitmapState.savePathLiveData.postValue(savePath);

        // The cast must match the binding class generated for the layout named in bindingConfig,
        // or it throws ClassCastException.
        controller = (ColorMixingTask) binding;

        ValueAnimator animator = ValueAnimator.ofInt(0, 90);

        // 设置时长 5s..
        animator.setDuration(5000);
        animator.addUpdateListener(new ProgressAnimatorListener(this));
        animator.start();

        bitmapState.savePathLiveData.observe(getViewLifecycleOwner(), new SavePathObserver(this));

        EditViewModel state = bitmapState;
        Objects.requireNonNull(state);
        // Composition and saving run off the main thread, once per screen: a view recreated after
        // the file was written (back from the preview) only shows it again (posted above).
        if (!isSaved) {
            new Thread(new ComposeAndSaveTask(state)).start();
        }

    }

    @Override
    public BindingConfig bindingConfig() {
        BindingConfig config = new BindingConfig(R.layout.b9, 15, viewModel);
        config.addExtra(2, new FragmentRef());
        return config;
    }

    public class FragmentRef {
        /**
         * Lets the layout binding reach the enclosing fragment through a plain field.
         */
        public final ImageSaveFragment fragment = ImageSaveFragment.this;
    }
}
