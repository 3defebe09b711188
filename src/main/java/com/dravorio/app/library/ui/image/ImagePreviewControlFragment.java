package com.dravorio.app.library.ui.image;

import app.ui.media.gallery.page.image.EditorFinishObserver;
import app.main.core.common.ui.image.ImagePreviewFragmentArgs;
import app.dialog.ButtonDialog;
import app.dialog.DialogTheme;
import app.gallery.share.AddBackgroundItemSelectListener;
import app.gallery.share.DeleteFileAction;
import imagepreview.BitmapDecoder;
import nav.main.graph.edit.ImageEditFragmentDirections;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

public class ImagePreviewControlFragment extends BitmapDecoder {

    public static final String TAG = ImagePreviewControlFragment.class.getSimpleName();

    public AddBackgroundItemSelectListener viewModel;
    public Observer<String> resultObserver;
    public String imagePath;

    @Override
    public String getImagePath() {
        // Reads the path from the navigation arguments on every call and caches it in imagePath;
        // requireArguments throws if the fragment has no arguments.
        imagePath = ImagePreviewFragmentArgs.fromBundle(requireArguments()).getPath();
        return imagePath;
    }

    @Override
    public String[] getImageUrls() {
        return ImagePreviewFragmentArgs.fromBundle(requireArguments()).getUrls();
    }

    @Override
    public boolean allowBack() {
        return true;
    }


    @Override
    public void deliverResult(String path) {
        viewModel.select(hostActivity, path);
    }

    @Override
    public void openPreview(String path) {
        NavHostFragment.findNavController(this).navigate(ImageEditFragmentDirections.actionToImageEdit(path));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is a shared INSTANCE, so it outlives this fragment and its views.
        viewModel = AddBackgroundItemSelectListener.INSTANCE;
        resultObserver = new EditorFinishObserver(this);
        // Tied to the view lifecycle, so the subscription ends with this view even though the
        // LiveData lives on.
        viewModel.resultData.observe(getViewLifecycleOwner(), resultObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // resultObserver stays null if onViewCreated never ran; removing it explicitly drops this
        // fragment's reference from the shared LiveData.
        if (resultObserver != null) {
            viewModel.resultData.removeObserver(resultObserver);
        }
    }

    @Override
    public void confirmDelete(String path) {
        AddBackgroundItemSelectListener viewModel = this.viewModel;
        AppCompatActivity activity = hostActivity;
        // Fails before the dialog is built if onViewCreated has not yet assigned viewModel.
        Objects.requireNonNull(viewModel);
        ButtonDialog dialog = new ButtonDialog(activity, DialogTheme.DEFAULT);
        Integer textRes = 0;
        dialog.message(textRes, "\u786e\u5b9a\u8981\u5220\u9664\u8be5\u6587\u4ef6\uff1f");
        // The file is deleted only from the positive button; the negative button gets no action.
        dialog.positiveButton(textRes, "\u5220\u9664", new DeleteFileAction(viewModel, activity, path, dialog));
        dialog.negativeButton(textRes, "\u53d6\u6d88", null);
        dialog.show();
    }
}
