/*
 * Shows a list of option tiles and runs a camera capture into a new photo file. The tiles come
 * from OptionAdapter, which BindingConfig supplies to the layout together with a FragmentHolder,
 * and each tile's click goes to OptionClickListener with the bound item. A capture starts at
 * openCamera, which requests storage. The storage grant in onPermissionGranted creates a temp JPEG
 * in the app's external pictures directory, stores its path in MMKV and launches the camera with a
 * FileProvider URI. The result then reaches takePictureLauncher's callback.
 */
package com.dravorio.app.library.ui;

import app.background.editor.model.BackgroundKey;
import app.common.helper.util.AppUtils;
import app.base.ui.BindingConfig;
import app.gallery.adapter.LayoutBindingListAdapter;
import app.main.ui.launch.AppConfigViewModel;
import app.sticker.ui.ViewModelFragment;
import app.image.save.core.databinding.ItemImageBindingBase;
import app.main.home.ui.list.TakePhotoResultCallback;
import app.main.home.ui.list.ImageListViewModel;
import app.main.home.ui.list.OptionClickListener;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelia.lanress.R;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainFragment extends ViewModelFragment {

    public ImageListViewModel viewModel;
    public AppConfigViewModel sharedModel;
    public static final int REQUEST_CODE = 0;
    public FragmentHolder fragmentHolder;

    // 拍照后返回图片
    public final ActivityResultLauncher<Intent> takePictureLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(),  new TakePhotoResultCallback(MainFragment.this));

    /**
     * 创建照片文件
     */
    public final File createImageFile() throws IOException {
        // 创建照片文件名
        String dateStr = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        // Builds the temp-file prefix from the timestamp. createTempFile then appends its own
        // random digits, so two photos taken in the same second still get separate files.
        String fileName = AppUtils.buildFileName("JPEG_", dateStr, "_");
        // This can return null when external storage is unavailable; createTempFile then falls
        // back to the default temp directory.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(fileName, ".jpg", storageDir);
        String absolutePath = image.getAbsolutePath();
        // The absolute path is persisted under take_photo_path before the camera runs, so it
        // outlives this method and this fragment instance.
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("take_photo_path", absolutePath);
        return image;
    }

    @Override
    public void initData() {
        viewModel = getFragmentViewModel(ImageListViewModel.class);
        sharedModel = getActivityViewModel(AppConfigViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.loadItems();
        sharedModel.configName = "";
    }

    @Override
    public boolean hasBinding() {
        return true;
    }

    @Override
    public BindingConfig bindingConfig() {
        // The holder is kept in a field as well as handed to the binding, which gives the layout a
        // reference back to this fragment.
        fragmentHolder = new FragmentHolder();
        BindingConfig config = new BindingConfig(R.layout.cr, 15, viewModel);
        config.addExtra(2, fragmentHolder);
        config.addExtra(1, new OptionAdapter(activity, R.layout.bq));
        return config;
    }

    /**
     * 权限授予成功回调
     */
    @Override
    public void onPermissionGranted(String... permissions) {
        if (null != permissionHelper) {
            permissionHelper.attachActivity(requireActivity());
        }
        // Each granted permission is handled on its own. CAMERA only re-enters openCamera, which
        // asks for storage again, while WRITE_EXTERNAL_STORAGE starts the capture.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                // 打开相机
                openCamera();
            }
            // 存储权限授予后启动拍照
            else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no installed app can handle ACTION_IMAGE_CAPTURE, the grant does nothing
                // more.
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        // On failure photoFile stays null, and the camera is not launched.
                        ex.printStackTrace();
                    }
                    if (photoFile != null) {
                        // The authority is the package name plus .fileprovider; it has to match a
                        // FileProvider declared in the manifest, or getUriForFile fails.
                        Uri photoUri = FileProvider.getUriForFile(activity, activity.getApplication().getPackageName() + ".fileprovider", photoFile);
                        // EXTRA_OUTPUT makes the camera app write the full image into the new file
                        // instead of returning a thumbnail.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        takePictureLauncher.launch(takePictureIntent);
                    }
                }
            }
        }
    }

    /** The camera tile: the storage grant then opens the camera on a new photo file. */
    public final void openCamera() {
        requestStoragePermissions();
    }

    public class FragmentHolder {
        public final MainFragment fragment = MainFragment.this;
    }

    public class OptionAdapter extends LayoutBindingListAdapter {
        public final MainFragment mainFragment = MainFragment.this;

        public OptionAdapter(Context context, int layout) {
            super(context, layout, new BackgroundKey.ItemDiffCallback());
        }

        @Override
        public void bind(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
            // bind assumes each item is a BackgroundKey and each binding an ItemImageBindingBase;
            // anything else fails with ClassCastException.
            ItemImageBindingBase binding2 = (ItemImageBindingBase) binding;
            BackgroundKey feed = (BackgroundKey) item;
            binding2.icon.setImageResource(feed.iconRes);
            binding2.title.setText(feed.name);
            binding2.getRoot().setOnClickListener(new OptionClickListener(this, feed));
        }
    }
}
