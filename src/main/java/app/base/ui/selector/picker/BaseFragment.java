/*
 * Runs a media picker screen and holds its selection state. When the view is created it reads the
 * arguments, builds the folder popup, the media grid and the horizontal strip of picks, subscribes
 * to the view model's folder and media LiveData, and asks for storage permission. A granted write
 * permission calls loadMedia, which runs LoadMediaTask on a background thread; the task's results
 * come back through folderLiveData. The grid and the strip both read selectedPaths and
 * selectedCounts directly, so any change to them must be followed by refreshUi. Subclasses receive
 * the result through onImageSelected or onImagesSelected and then call finishSelect.
 */
package app.base.ui.selector.picker;

import android.Manifest;
import android.database.ContentObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.base.ui.NavigableFragment;
import app.base.ui.BindingConfig;
import app.gallery.picker.binding.PreviewItemBinding;
import app.gallery.picker.binding.SelectedListBaseBinding;
import app.base.ui.util.MessageDisplay;
import app.picker.selector.ui.ConfirmClickListener;
import app.picker.selector.ui.FolderAdapter;
import app.picker.selector.ui.FolderItemClickListener;
import app.picker.selector.ui.FolderObserver;
import app.picker.selector.ui.FolderViewModel;
import app.picker.selector.ui.MediaSelectClickListener;
import app.picker.selector.ui.RemoveClickListener;
import app.picker.selector.ui.StringDiffCallback;
import app.util3.AppUtilKt;

/**
 * Abstract picker screen that owns the selection state. selectedPaths keeps pick order and may
 * repeat a path, and selectedCounts holds how often each path appears. Subclasses supply
 * onImageSelected and onImagesSelected.
 */
public abstract class BaseFragment extends NavigableFragment {

    public static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Argument key of the selection mode: "multi", or single ("only") otherwise.
     */
    public static final String SELECT_TYPE = "selectType";
    /**
     * Modal list anchored under folderSelector and fed from folderList through folderAdapter.
     */
    public ListPopupWindow folderPopup;
    public FolderViewModel viewModel;
    public String selectType = "only";
    public SelectedListBaseBinding selectBinding;
    /**
     * This same list instance is handed to selectedAdapter.submitList. ListAdapter ignores a
     * resubmitted identical list, so edits here only reach the strip through the
     * notifyDataSetChanged call in refreshUi.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Keyed by the same path strings as selectedPaths. The grid shows the mask only for a key
     * whose count is above zero, so an entry left at 0 behaves like no entry.
     */
    public HashMap<String, Integer> selectedCounts = new HashMap<>();
    public SelectedAdapter selectedAdapter;
    public MediaAdapter mediaAdapter;
    /**
     * Set only in multi mode, so it stays 0 in single mode. It is only shown as the limit in the
     * count hint.
     */
    public int limitCount;
    /**
     * Final because folderAdapter is built on this instance, so folder updates must change its
     * contents rather than replace it.
     */
    public final List<LocalMediaFolder> folderList = new ArrayList<>();
    public FolderAdapter folderAdapter;
    /**
     * Created and registered at most once, by LoadMediaTask; unregistered in onDestroy.
     */
    public ContentObserver observer;
    /**
     * onViewCreated can run again on the same fragment instance while these fields keep their
     * values, so this flag stops the default picks from being appended a second time.
     */
    private boolean defaultsApplied;


    @Override
    public void initData() {
        // bindingConfig passes viewModel into the binding, so this must already be set when that
        // call is made.
        viewModel = getFragmentViewModel(FolderViewModel.class);
    }

    @Override
    public BindingConfig bindingConfig() {
        BindingConfig bindingConfig = new BindingConfig(R.layout.image_select_fragment, 15, viewModel);
        // OuterRef gives the layout a reference to this fragment.
        bindingConfig.addExtra(2, new OuterRef());
        return bindingConfig;
    }

    @Override
    public void onPermissionDenied(String... permission) {
        super.onPermissionDenied(permission);
        MessageDisplay.show(requireActivity(), getString(R.string.permission_not_read_write_external_storage));
    }

    @Override
    public void onPermissionGranted(String... permissionArray) {

        // permissionHelper comes from the base class and may be null.
        if (permissionHelper != null) {
            permissionHelper.dismiss(requireActivity());
        }

        for (String permission : permissionArray) {
            BuglyLog.d(TAG, permission);
            // Only the write permission starts a load. A grant of read alone loads nothing, and a
            // grant list that names write once loads once.
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadMedia();
            }
        }

    }

    /**
     * Empty default hook for subclasses that want to react to a new selection list.
     */
    public void onSelectedChanged(ArrayList<String> selectList) {

    }

    /**
     * Rebinds both adapters in full, because both read the shared lists directly. For example,
     * with limitCount 9 and 3 picks, the hint is formatted with "9" and "3". The bar and the save
     * button are hidden when there are no picks.
     */
    public final void refreshUi() {
        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }
        if (mediaAdapter != null) {
            mediaAdapter.notifyDataSetChanged();
        }
        // Scrolls so that the newest pick at the end of the strip is visible.
        selectBinding.selectedList.scrollToPosition(selectedPaths.size() - 1);
        selectBinding.mainLayout.setVisibility(selectedPaths.size() > 0 ? View.VISIBLE : View.GONE);
        selectBinding.saveText.setVisibility(selectedPaths.size() > 0 ? View.VISIBLE : View.GONE);
        selectBinding.selectedCountText.setText(getResources().
                getString(R.string.image_selected_count_hint, String.valueOf(limitCount), String.valueOf(selectedPaths.size())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // observer is null until LoadMediaTask has registered it, so nothing is unregistered if no
        // load got that far.
        if (getActivity() != null && getActivity().getContentResolver() != null && observer != null) {
            getActivity().getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("selectType");
            int limitCount = bundle.getInt("limitCount");
            // Any other value, or a missing one, keeps single mode ("only") and leaves limitCount
            // at 0; the key read here has the same value as SELECT_TYPE.
            if (!TextUtils.isEmpty(type) && "multi".equals(type)) {
                selectType = type;
                this.limitCount = limitCount;
            }
        }

        //初始化文件夹选择控件
        selectBinding = (SelectedListBaseBinding) binding;
        folderPopup = new ListPopupWindow(activity);
        folderAdapter = new FolderAdapter(activity, folderList);
        folderPopup.setAdapter(folderAdapter);
        // Sets the popup width to 217dp, converted to pixels for this screen.
        folderPopup.setWidth(AppUtilKt.dp2px(activity, 217f));
        folderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        folderPopup.setAnchorView(selectBinding.folderSelector);
        folderPopup.setModal(true);
        // Folder taps go to FolderItemClickListener, which is given this fragment.
        folderPopup.setOnItemClickListener(new FolderItemClickListener(this));


        //加载图片列表的控制
        mediaAdapter = new MediaAdapter(new LocalMedia.DiffCallback());
        selectBinding.gallery.setAdapter(mediaAdapter);
        // LoadMediaTask posts its folder list here, and FolderObserver handles it on the main
        // thread.
        viewModel.folderLiveData.observe(getViewLifecycleOwner(), new FolderObserver(this));
        // Each media list posted to the view model replaces the grid's contents through the
        // ListAdapter diff.
        viewModel.mediaLiveData.observe(getViewLifecycleOwner(), mediaAdapter::submitList);
        selectBinding.saveText.setOnClickListener(new ConfirmClickListener(this));
        // Starts the permission flow that ends in onPermissionGranted and then loadMedia.
        requestStoragePermissions();


        //初始化选中列表
        selectBinding.selectedList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // StringDiffCallback is given this fragment so it can compare the path strings.
        selectedAdapter = new SelectedAdapter(new StringDiffCallback(this));
        selectBinding.selectedList.setAdapter(selectedAdapter);
        selectedAdapter.submitList(selectedPaths);
        if (bundle != null) {
            // Unchecked cast of the serialized default list; a missing key gives null, which is
            // skipped below.
            List<String> defaultSelectedList = (List<String>) bundle.getSerializable("defaultSelectedList");
            if (!defaultsApplied && defaultSelectedList != null && defaultSelectedList.size() > 0) {
                defaultsApplied = true;
                selectedPaths.addAll(defaultSelectedList);
                // Counts every path now in selectedPaths, so a repeated default is counted once
                // for each time it appears. For example, defaults [a, b, a] give a=2 and b=1.
                for (String path : selectedPaths) {
                    if (selectedCounts.containsKey(path)) {
                        selectedCounts.put(path, selectedCounts.get(path) + 1);
                    } else {
                        selectedCounts.put(path, 1);
                    }
                }
            }
            // Runs whenever there are arguments, even with no defaults, so the hint, the bar and
            // the save button start in a consistent state.
            refreshUi();
        }
    }

    /**
     * Shows the name of the folder picked in the popup.
     */
    public void onFolderSelected(String folderName) {
        selectBinding.folderNameText.setText(folderName);
    }

    /**
     * Single mode: the tapped image is the result.
     */
    public void selectSingle(String path) {
        onImageSelected(path);
    }

    /**
     * The result of single mode, a path the receivers can decode.
     */
    public abstract void onImageSelected(String url);

    /**
     * Hook for subclasses to preview the picks; does nothing by default.
     */
    public void showPreview(ArrayList<String> paths) {

    }

    /**
     * The result of multi mode, in pick order; called by the confirm button.
     */
    public abstract void onImagesSelected(ArrayList<String> urls);

    /**
     * Closes the picker once its result is handed on.
     */
    public void finishSelect() {
        // Pops this picker off the navigation stack.
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Each call creates its own single-thread executor. shutdown lets the queued task finish and
     * then frees the thread, so two quick calls run on separate threads and can overlap.
     */
    public final void loadMedia() {
        //此步骤需要独立于主线程中
        ExecutorService diskIO = Executors.newSingleThreadExecutor();
        diskIO.execute(new LoadMediaTask(this));
        diskIO.shutdown();
    }



    /**
     * Exposed to the layout as a binding extra so bound expressions can reach the fragment.
     */
    public class OuterRef {

        public final BaseFragment fragment = BaseFragment.this;
    }


    /**
     * Holds the views of one grid cell: the thumbnail, the selection mask and the count badge.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumb;
        public final View view;
        public ConstraintLayout selectedMask;
        public TextView countText;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            thumb = itemView.findViewById(R.id.iv_thumb_image);
            selectedMask = itemView.findViewById(R.id.cl_selected_mask);
            countText = itemView.findViewById(R.id.tv_count);
        }

    }

    /**
     * Grid of LocalMedia items from mediaLiveData. Selection state is read from the fragment
     * rather than from the items.
     */
    public class MediaAdapter extends ListAdapter<LocalMedia, MediaViewHolder> {

        public final BaseFragment fragment = BaseFragment.this;

        public MediaAdapter(@NonNull DiffUtil.ItemCallback<LocalMedia> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
            LocalMedia item = getItem(position);
            // The bound item is stored as the cell view's tag.
            holder.view.setTag(item);

            // realPath is used as the selection key, while item.path is what gets loaded, so
            // selectedCounts and selectedPaths hold realPath values.
            String name = item.realPath;
            RequestBuilder<Drawable> request = Glide.with(holder.itemView).load(item.path);
            request.thumbnail(.33f);
            request.into(holder.thumb);

            // Recycled cells are re-evaluated on each bind, so a path with count 0 or no entry
            // loses its mask.
            holder.selectedMask.setVisibility((selectedCounts.containsKey(name) && selectedCounts.get(name) > 0) ? View.VISIBLE : View.GONE);
            if (selectedCounts.containsKey(name)) {
                // The badge text is set only for paths that have an entry.
                holder.countText.setText(String.valueOf(selectedCounts.get(name)));
            }

            // A new listener is created on each bind and given this adapter, the item and its
            // selection key.
            holder.view.setOnClickListener(new MediaSelectClickListener(this, item, name));

        }

        @NonNull
        @Override
        public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MediaViewHolder(LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.item_image_selector, parent, false));
        }
    }

    /**
     * Horizontal strip of the picked paths, duplicates included, each with a remove button.
     */
    public class SelectedAdapter extends ListAdapter<String, SelectedAdapter.SelectedViewHolder> {

        public final BaseFragment fragment = BaseFragment.this;

        public SelectedAdapter(@NonNull DiffUtil.ItemCallback<String> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedViewHolder holder, int position) {
            // Reads the fragment's live list instead of getItem. Both refer to the same instance,
            // so positions match as long as refreshUi follows each change.
            String selectPath = selectedPaths.get(position);
            RequestBuilder<Drawable> request = Glide.with(holder.itemView).load(selectPath);
            request.thumbnail(.33f);
            request.into(holder.binding.mediaIcon);
            // A repeated path gives each of its cells the same path string to remove.
            holder.binding.removeIcon.setOnClickListener(new RemoveClickListener(this, selectPath));
        }

        @NonNull
        @Override
        public SelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PreviewItemBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_image_selected, parent, false);

            return new SelectedViewHolder(view);
        }

        /**
         * Wraps the data-binding object of one strip cell so that onBindViewHolder can reach its
         * views.
         */
        public class SelectedViewHolder extends RecyclerView.ViewHolder {

            public PreviewItemBinding binding;

            public SelectedViewHolder(@NonNull PreviewItemBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;

            }
        }


    }

}
