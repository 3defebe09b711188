/*
 * Lists items in a three-column grid once storage permission is in place, with selection, edit and
 * menu actions handled by helper listeners and observers. onCreate starts a media scan on the
 * disk-IO executor if a storage permission is already held. Otherwise the empty view's prompt
 * requests permission, and a grant sets permissionGranted, whose ScanFinishObserver reacts.
 * onViewCreated builds the adapter and subscribes helpers to the DialogViewModel's LiveData, the
 * ImageViewModel's image list and ShareHelper's shareResult. Every observer kept in a field is
 * removed in onDestroyView, and pausing leaves selection mode.
 */
package com.dravorio.app.library.ui.image;

import app.gallery.share.ShareHelper;
import app.base.ui.util.MessageDisplay;
import app.main.ui.launch.AppConfigViewModel;
import app.sticker.model.CacheKey;
import app.base.ui.NavigableFragment;
import app.core.ui.main.databinding.GeneratedImageBindingBase;
import app.ui.media.gallery.page.dialog.DialogViewModel;
import app.ui.media.gallery.page.image.EditModeObserver;
import app.ui.media.gallery.page.image.SelectAllObserver;
import app.ui.media.gallery.page.image.ScanFinishObserver;
import app.ui.media.gallery.page.image.ScanMediaRunnable;
import app.ui.media.gallery.page.image.SelectCountObserver;
import app.ui.media.gallery.page.image.DeleteConfirmObserver;
import app.ui.media.gallery.page.image.SelectAllClickListener;
import app.ui.media.gallery.page.image.EditClickListener;
import app.ui.media.gallery.page.image.ImageViewModel;
import app.ui.media.gallery.page.image.ImageListObserver;
import app.ui.media.gallery.page.image.ImageAdapter;
import app.main.core.common.ui.image.ImagePathObserver;
import app.main.core.common.ui.image.FragmentRef;
import app.main.core.common.ui.image.MediaScanObserver;
import app.main.core.common.ui.image.HideProgressObserver;
import app.ui.media.gallery.page.image.MenuClickListener;
import app.main.ui.launch.App;
import app.base.ui.BindingConfig;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lannelia.lanress.R;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片页面
 */
public class ImageFragment extends NavigableFragment {

    /**
     * Tag for the Bugly log line written at the end of onViewCreated.
     */
    public static final String TAG = ImageFragment.class.getSimpleName();

    /**
     * Passed to ImageAdapter in onViewCreated, together with this fragment.
     */
    public List<CacheKey> items = new ArrayList<>();
    public GeneratedImageBindingBase binding;
    /** The screen's state and triggers, one model under the names the helpers use. */
    public DialogViewModel launchViewModel;
    /**
     * initData sets dialogState and imageState to the same instance as launchViewModel, so a value
     * set through one name is seen through the others.
     */
    public DialogViewModel dialogState;
    public DialogViewModel imageState;
    public ShareHelper appState;
    /**
     * These fields exist so onDestroyView can remove the observers. The pairing is set in
     * onViewCreated: downloadObserver holds a DeleteConfirmObserver on downloadState,
     * deleteObserver a MediaScanObserver on deleteState, and errorObserver an ImagePathObserver on
     * shareResult.
     */
    public Observer<Boolean> deleteObserver;
    public Observer<Boolean> downloadObserver;
    public Observer<Boolean> loadingObserver;
    public Observer<Boolean> scanObserver;
    public Observer<Integer> progressObserver;
    public Observer<String> errorObserver;
    public ImageViewModel viewModel;
    public ImageAdapter adapter;

    public final void checkStoragePermission() {
        // 不拥有存储权限
        if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Runs when either READ or WRITE storage is missing. needPermission is set
            // synchronously, so this must run on the main thread, while the tip and the message
            // are posted.
            viewModel.needPermission.setValue(true);
            viewModel.permissionTip.postValue(true);
            viewModel.permissionMessage.postValue(getString(R.string.kr));
        }
    }

    /**
     * 加载图片列表数据
     */
    public final void loadImages() {
        // 拥有存储权限
        if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // 改变加载状态
            viewModel.loading.postValue(true);
            // loadImages scans when either storage permission is granted, while
            // checkStoragePermission needs both; with READ granted and WRITE denied, the scan runs
            // and the prompt flags are still set. This cast requires the Application to be App.
            App app = (App) activity.getApplication();
            // The scan runs on the app's disk-IO executor, off the main thread.
            app.executors.diskIO.execute(new ScanMediaRunnable(ImageFragment.this));
        }
    }

    @Override
    public void initData() {
        viewModel = getFragmentViewModel(ImageViewModel.class);
        launchViewModel = getFragmentViewModel(DialogViewModel.class);
        dialogState = launchViewModel;
        imageState = launchViewModel;
    }

    /**
     * The empty view's prompt: asks for storage permission; a grant rescans.
     */
    public void handleClick() {
        requestStoragePermissions();
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        super.onPermissionDenied(permissions);
        // Every denial shows the same message after the base handling.
        MessageDisplay.showMessage(requireActivity(), getString(R.string.fe));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here because onViewCreated, which runs after onCreate, calls observeForever
        // on its shareResult.
        appState = ShareHelper.INSTANCE;
        // loadImages reads viewModel, which initData assigns.
        loadImages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 释放资源
        if (null != appState && null != appState.shareResult && null != errorObserver) {
            // observeForever has no lifecycle owner, so errorObserver stays attached until it is
            // removed here; without this, each recreated view would add one more observer.
            appState.shareResult.removeObserver(errorObserver);
        }
        if (null != launchViewModel) {
            // 注销观察者，防止内存泄漏
            if (null != scanObserver) {
                launchViewModel.permissionGranted.removeObserver(scanObserver);
            }
            if (null != downloadObserver) {
                launchViewModel.downloadState.removeObserver(downloadObserver);
            }
            if (null != deleteObserver) {
                launchViewModel.deleteState.removeObserver(deleteObserver);
            }
            if (null != loadingObserver) {
                launchViewModel.loadingState.removeObserver(loadingObserver);
            }
            if (null != progressObserver) {
                launchViewModel.selectCount.removeObserver(progressObserver);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends selection mode and posts -1 to selectCount, where
        // SelectCountObserver receives it.
        if (null != adapter && adapter.selectMode) {
            adapter.setSelectMode(false);
            launchViewModel.selectCount.postValue(-1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the check on every resume, so a permission revoked while away sets the prompt
        // flags again.
        checkStoragePermission();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfigViewModel sharedModel = getActivityViewModel(AppConfigViewModel.class);
        // Fails with ClassCastException unless the base binding is a GeneratedImageBindingBase.
        binding = (GeneratedImageBindingBase) super.binding;

        setTitle(R.string.kf);
        int textColor = ContextCompat.getColor(activity, R.color.go);
        if (null != toolbar) {
            toolbar.setTitleTextColor(textColor);
        }
        // The same variable is reused for the toolbar background colour; both steps are skipped
        // when there is no toolbar.
        textColor = ContextCompat.getColor(activity, R.color.ak);
        if (null != toolbar) {
            toolbar.setBackgroundColor(textColor);
        }

        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.n, null));
        checkStoragePermission();
        // The adapter gets two item layouts over the items list; itemListener is set before the
        // adapter is attached to the grid.
        adapter = new ImageAdapter(R.layout.bn, R.layout.bm, items, ImageFragment.this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter.itemListener = new FragmentRef(ImageFragment.this);
        binding.recyclerView.setAdapter(adapter);

        // 订阅加载状态事件
        loadingObserver = new HideProgressObserver(ImageFragment.this);
        launchViewModel.loadingState.observe(getViewLifecycleOwner(), loadingObserver);
        // 订阅主界面删除请求事件
        downloadObserver = new DeleteConfirmObserver(ImageFragment.this);
        launchViewModel.downloadState.observe(getViewLifecycleOwner(), downloadObserver);
        // 订阅删除状态事件
        deleteObserver = new MediaScanObserver(ImageFragment.this);
        launchViewModel.deleteState.observe(getViewLifecycleOwner(), deleteObserver);

        // 菜单点击监听
        binding.menuButton.setOnClickListener(new MenuClickListener(ImageFragment.this));
        // 选择全部点击监听
        binding.selectAllButton.setOnClickListener(new SelectAllClickListener(ImageFragment.this));
        // 编辑点击监听
        binding.editButton.setOnClickListener(new EditClickListener(ImageFragment.this));
        // 订阅编辑模式与全选请求
        dialogState.editMode.observe(getViewLifecycleOwner(), new EditModeObserver(ImageFragment.this));
        // The edit-mode and select-all observers are not kept in fields and rely on the view
        // lifecycle owner alone to detach.
        dialogState.selectAll.observe(getViewLifecycleOwner(), new SelectAllObserver(ImageFragment.this));
        // 订阅选择数量变化
        progressObserver = new SelectCountObserver(ImageFragment.this);
        // The owner here is the fragment, not the view lifecycle owner, so this observer would
        // outlive the view if onDestroyView did not remove it.
        launchViewModel.selectCount.observe(ImageFragment.this, progressObserver);

        // 订阅用户选择的路径事件
        errorObserver = new ImagePathObserver(ImageFragment.this);
        // 订阅权限授予成功事件
        scanObserver = new ScanFinishObserver(ImageFragment.this);
        // 订阅列表数据变化事件
        viewModel.imagesLive.observe(getViewLifecycleOwner(), new ImageListObserver(ImageFragment.this));
        // 监听路径数据
        appState.shareResult.observeForever(errorObserver);
        // 订阅权限授予事件
        launchViewModel.permissionGranted.observe(getViewLifecycleOwner(), scanObserver);
        BuglyLog.d(TAG, "startup ImageFragment onCreate end");
    }

    @Override
    public boolean hasBinding() {
        return true;
    }

    @Override
    public BindingConfig bindingConfig() {
        BindingConfig config = new BindingConfig(R.layout.b7, 15, viewModel);
        config.addExtra(2, new FragmentHolder());
        return config;
    }

    public class FragmentHolder {
        public final ImageFragment fragment = ImageFragment.this;
    }

    /**
     * 权限授予成功回调
     */
    @Override
    public void onPermissionGranted(String... permissions) {
        if (null != permissionHelper) {
            // Rebinds the helper to the current activity before the grant is acted on.
            permissionHelper.attachActivity(requireActivity());
        }
        // Only WRITE_EXTERNAL_STORAGE fires the event; READ alone does not. setValue delivers the
        // value at once to ScanFinishObserver while the view is active.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 存储权限授予成功，发送权限授予事件
                launchViewModel.permissionGranted.setValue(true);
            }
        }
    }
}
