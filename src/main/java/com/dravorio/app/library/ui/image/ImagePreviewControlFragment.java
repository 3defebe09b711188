/*
 * Shows a full-screen image preview, taking the image list and the selected image from the
 * navigation arguments. It supplies three actions to the base preview: sharing through the
 * ShareHelper singleton, editing by navigating to the image-edit destination, and deleting after a
 * confirmation dialog. Results come back on the helper's shareResult LiveData. That LiveData is
 * reset and then observed with an EditorFinishObserver for the lifetime of the view, and the
 * observer is removed when the view is destroyed. Both deliverResult and confirmDelete use
 * shareHelper, which is only assigned from onViewCreated on.
 */
package com.dravorio.app.library.ui.image;

import app.ui.media.gallery.page.image.EditorFinishObserver;
import app.main.core.common.ui.image.ImagePreviewFragmentArgs;
import app.base.ui.preview.image.ImagePreviewFragment;
import app.gallery.share.ShareHelper;
import app.gallery.share.DeleteFileAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import nav.main.graph.edit.ImageEditFragmentDirections;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

public class ImagePreviewControlFragment extends ImagePreviewFragment {

    public static final String TAG = ImagePreviewControlFragment.class.getSimpleName();

    public ShareHelper shareHelper;
    public Observer<String> resultObserver;
    public String imagePath;

    @Override
    public String getImagePath() {
        // Reads the arguments again on every call and also stores the result in imagePath;
        // requireArguments throws if the fragment was created without arguments.
        imagePath = ImagePreviewFragmentArgs.fromBundle(requireArguments()).getSelectImage();
        return imagePath;
    }

    @Override
    public String[] getImageUrls() {
        return ImagePreviewFragmentArgs.fromBundle(requireArguments()).getImages();
    }

    @Override
    public boolean allowBack() {
        return true;
    }


    @Override
    public void deliverResult(String path) {
        // shareHelper stays null until onViewCreated has run, so sharing can only happen after the
        // view exists.
        shareHelper.scanAndShare(activity, path);
    }

    @Override
    public void openPreview(String path) {
        NavHostFragment.findNavController(this).navigate(ImageEditFragmentDirections.actionToImageEdit(path));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shareHelper = ShareHelper.INSTANCE;
        resultObserver = new EditorFinishObserver(this);
        // A deletion reported before this screen opened is not this screen's: clear it so the
        // observer below does not leave at once.
        shareHelper.shareResult.setValue("");
        // Bound to the view's lifecycle owner, so the observer only receives values while this
        // view is at least started.
        shareHelper.shareResult.observe(getViewLifecycleOwner(), resultObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // resultObserver is assigned right after shareHelper, so a non-null observer also means
        // shareHelper is set; the check skips removal when onViewCreated never got that far.
        if (resultObserver != null) {
            shareHelper.shareResult.removeObserver(resultObserver);
        }
    }

    @Override
    public void confirmDelete(String path) {
        ShareHelper viewModel = this.shareHelper;
        AppCompatActivity activity = this.activity;
        // Fails before the dialog is built if onViewCreated has not yet assigned shareHelper.
        Objects.requireNonNull(viewModel);
        MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        Integer textRes = 0;
        dialog.message(textRes, "\u786e\u5b9a\u8981\u5220\u9664\u8be5\u6587\u4ef6\uff1f", null);
        // The delete itself is done by DeleteFileAction, which gets the helper, the activity, the
        // path and this dialog.
        dialog.positiveButton(textRes, "\u5220\u9664", new DeleteFileAction(viewModel, activity, path, dialog));
        dialog.negativeButton(textRes, "\u53d6\u6d88", null);
        dialog.show();
    }
}
