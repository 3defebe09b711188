/*
 * Runs a picture-collage editor screen that loads the image paths passed in its arguments, lays
 * them out as a puzzle and hosts the sticker, text, template and border tools around it. The view
 * is built once and reused, and setup runs only on the first onViewCreated. Setup shows a loading
 * dialog and decodes bitmaps on a separate thread, and applyPuzzleImages then places the bitmaps
 * on the puzzle view. The picker streams on the App instance are observed again for every view
 * lifecycle, and each tool listener gets this fragment so it can call the public helpers and
 * fields here.
 */
package com.dravorio.app.library.ui.puzzle;

import app.base.ui.NavigableFragment;
import app.base.ui.BindingConfig;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import app.main.ui.launch.App;
import app.main.ui.launch.AppConfigViewModel;
import app.puzzle.image.save.databinding.PuzzleEditBinding;
import app.main.EditorSubclass.EditViewModel;
import app.exception.AppException;
import app.editor.collage.module.ui.puzzle.TextDialogDismissHandler;
import app.puzzle.feature.editor.ui.listeners.BitmapLoadTask;
import app.puzzle.feature.editor.ui.listeners.EditorViewModel;
import app.collage.module.main.ui.puzzle.EmptyClickListener;
import app.puzzle.feature.editor.ui.listeners.FilterItemClickListener;
import app.main.editor.puzzle.ui.handlers.FragmentAddTextListener;
import app.collage.module.main.ui.puzzle.ModelTextObserver;
import app.main.editor.puzzle.ui.handlers.ImageListObserver;
import app.main.editor.puzzle.ui.handlers.PreviewPathObserver;
import app.main.editor.puzzle.ui.handlers.TextPathObserver;
import app.main.puzzle.core.ui.editor.PuzzleModelHost;
import app.editor.collage.module.ui.puzzle.PuzzleStickerListener;
import app.main.editor.puzzle.ui.handlers.SaveRunnable;
import app.puzzle.feature.editor.ui.listeners.StickerGroupListener;
import app.puzzle.feature.editor.ui.listeners.StickerListener;
import app.collage.module.main.ui.puzzle.ToolTabSelectListener;
import app.main.editor.puzzle.ui.handlers.ImageLayoutRunnable;
import app.ui.listeners.LoadingDialog;
import app.background.editor.model.AddTextBean;
import app.background.editor.model.BackgroundKey;
import app.editor.ui.textdialog.AddTextDialog;
import app.util3.AppUtilKt;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hosts the puzzle editor; its public fields are shared state that the listener, observer and
 * runnable classes built in onViewCreated read and write through the fragment reference they are
 * given.
 */
public class PuzzleModelFragment extends NavigableFragment {

    public static final String TAG = PuzzleModelFragment.class.getSimpleName();
    /**
     * Cast from the base class binding in onViewCreated, so it is null until the first
     * onViewCreated has run.
     */
    public PuzzleEditBinding binding;
    public EditorViewModel viewModel;
    public EditViewModel eventHandler;
    /**
     * Guards the one-time setup in onViewCreated, because the cached rootView lets the same views
     * come back after the view is destroyed.
     */
    public boolean initialized;
    /**
     * Replaced in onCreate by the "puzzleImages" argument list, so the empty initial list only
     * applies before onCreate.
     */
    public ArrayList<String> inputImagePaths = new ArrayList<>();
    public View rootView;
    public int stickerIndex;
    public int mode;
    public LoadingDialog loadingDialog;
    public ArrayList<BackgroundKey> borderItems;
    public ArrayList<BackgroundKey> templateItems;
    public int count;
    public int pendingCount;
    public AddTextBean eventBus;
    public CommonBackgroundLayout.CloseListener closeListener;
    public final ArrayList<StickerView> stickerViews = new ArrayList<>();
    public List<PuzzleLayout> puzzleLayouts;
    public StickerView stickerView;

    // Dismisses the loading dialog and posts the follow-up work to the content layout.
    public static void hideLoadingAndSave(PuzzleModelFragment param) {
        param.hideLoading();
        param.binding.contentLayout.post(new SaveRunnable(param));
    }

    /**
     * Each back press closes only the topmost open tool: sticker containers first, then the
     * add-text panel, then the border panel. The press goes to the base class only when none of
     * them is open.
     */
    @Override
    public void onBackPressed() {
        hideLoading();
        if (binding.stickerContainer.getChildCount() > 0 || binding.stickerGroupContainer.getChildCount() > 0) {
            clearSelection();
        } else if (binding.addTextLayout.getVisibility() == View.VISIBLE) {
            setAddTextVisible(false);
        } else if (binding.borderLayout.getVisibility() == View.VISIBLE) {
            binding.borderLayout.setVisibility(View.GONE);
            binding.puzzleView.clearHandling();
        } else super.onBackPressed();
    }

    @Override
    public void initData() {
        viewModel = getActivityViewModel(EditorViewModel.class);
        AppConfigViewModel appConfigViewModel = getFragmentViewModel(AppConfigViewModel.class);
        // The save screen reads the export from the activity's view model.
        eventHandler = getActivityViewModel(EditViewModel.class);
    }

    /**
     * Creates the dialog lazily on first use and reuses that single instance on later calls.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    /**
     * Removes whatever was in the sticker container before adding the view, so it holds at most
     * the one panel added here.
     */
    public final void showStickerContainer(ViewGroup view) {
        binding.stickerContainer.removeAllViews();
        binding.stickerContainer.addView(view);
        binding.stickerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Empties and hides both sticker containers; onBackPressed relies on their child counts
     * dropping to zero to move on to the next tool.
     */
    public void clearSelection() {
        BuglyLog.d(TAG, "cancelSelectStatus()");
        binding.stickerGroupContainer.removeAllViews();
        binding.stickerGroupContainer.setVisibility(View.GONE);
        binding.stickerContainer.removeAllViews();
        binding.stickerContainer.setVisibility(View.GONE);
    }

    /**
     * Can be called before the dialog was ever created, or when it is already hidden; in both
     * cases it does nothing.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void showAddTextDialog(String text, AddTextDialog.SubmitListener listener) {
        AddTextDialog dialog = new AddTextDialog();
        // A null or empty text leaves the dialog's initial text unset, so it opens blank.
        if (!TextUtils.isEmpty(text)) dialog.initialText = text;
        dialog.listenKeyboard = true;
        dialog.submitListener = listener;
        dialog.dismissCallback = new TextDialogDismissHandler(this);
        // The add-text button and template strip are hidden while the dialog is open.
        binding.addTextButton.setVisibility(View.INVISIBLE);
        binding.templateLayout.setVisibility(View.INVISIBLE);
        dialog.show(getChildFragmentManager(), "AddTextDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to be created with a "puzzleImages" argument holding the path list.
        inputImagePaths = (ArrayList<String>) getArguments().getSerializable("puzzleImages");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only the first time and afterwards returns the same root view, which keeps the
        // editor state when the fragment's view is recreated.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The loading, the resource lists and the listener wiring run once; the observers below
        // are registered on every call because each view lifecycle owner is new.
        if (!initialized) {
            super.onViewCreated(view, savedInstanceState);
            binding = (PuzzleEditBinding) super.binding;
            initialized = true;
            TypedArray templateImage = viewModel.getApplication().getResources().obtainTypedArray(R.array.ac);
            // The int-array length of the same resource gives the entry count, so the string array
            // must have at least as many entries or the loop index overruns it.
            int[] numberCount = viewModel.getApplication().getResources().getIntArray(R.array.ac);
            String[] templateColorKey = viewModel.getApplication().getResources().getStringArray(R.array.ah);
            ArrayList<BackgroundKey> templateArrayList = new ArrayList<>();
            for (int i = 0; i < numberCount.length; i++) {
                // A missing drawable at index i falls back to R.mipmap.b6.
                BackgroundKey backgroundKey = new BackgroundKey(templateImage.getResourceId(i, R.mipmap.b6), templateColorKey[i]);
                templateArrayList.add(backgroundKey);
            }
            // The TypedArray is recycled only after every resource id has been read from it.
            templateImage.recycle();
            templateItems = templateArrayList;
            TypedArray borderImage = viewModel.getApplication().getResources().obtainTypedArray(R.array.af);
            int[] borderNumberCount = viewModel.getApplication().getResources().getIntArray(R.array.af);
            String[] borderColorKey = viewModel.getApplication().getResources().getStringArray(R.array.ag);
            ArrayList<BackgroundKey> borderArrayList = new ArrayList<>();
            for (int i = 0; i < borderNumberCount.length; i++) {
                BackgroundKey backgroundKey = new BackgroundKey(borderImage.getResourceId(i, R.mipmap.b6), borderColorKey[i]);
                borderArrayList.add(backgroundKey);
            }
            borderImage.recycle();
            borderItems = borderArrayList;
            binding.templateLayout.setup(R.layout.bu, templateItems);
            binding.borderLayout.setup(R.layout.bw, borderItems);
            binding.templateLayout.setmSelectedLinstener(new ToolTabSelectListener(this));
            binding.puzzleModelLayout.setPuzzleFreeListener(new PuzzleModelHost(this));
            // Posted so it runs after the content layout has been laid out.
            binding.contentLayout.post(new ImageLayoutRunnable(this));
            ArrayList<String> imagePaths = this.inputImagePaths;
            // The dialog is shown before the decoding thread starts, so the thread's completion
            // path can dismiss it.
            showLoadingDialog();
            new Thread(new BitmapLoadTask(this, imagePaths)).start();
            binding.stickerGroupLayout.setOnStickerOperateListener(new StickerListener(this));
            binding.stickerGroupLayout.setmSelectedNoneListener(new StickerGroupListener(this));
            binding.addTextLayout.setAddTextLinstener(new FragmentAddTextListener(this));
            binding.borderLayout.setmSelectedLinstener(new FilterItemClickListener(this));
            binding.puzzleStickerView.setOnStickerOperateListener(new PuzzleStickerListener(this));
            binding.puzzleModelLayout.setOnClickListener(EmptyClickListener.INSTANCE);
        }
        ((App) App.instance).pickerData.addBackground.observe(getViewLifecycleOwner(), new TextPathObserver(this));
        ((App) App.instance).pickerData.puzzleReplace.observe(getViewLifecycleOwner(), new ModelTextObserver(this));
        ((App) App.instance).pickerData.puzzleAddImages.observe(getViewLifecycleOwner(), new ImageListObserver(this));
        ((App) App.instance).pickerData.addSticker.observe(getViewLifecycleOwner(), new PreviewPathObserver(this));
    }

    /**
     * Acts only when the panel is not already in the requested state, so repeated calls are
     * no-ops. The template strip is made INVISIBLE rather than GONE, which keeps its space in the
     * layout.
     */
    public final void setAddTextVisible(boolean visible) {
        if (visible) {
            if (binding.addTextLayout.getVisibility() == View.GONE) {
                binding.addTextLayout.setVisibility(View.VISIBLE);
                binding.templateLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            if (binding.addTextLayout.getVisibility() == View.VISIBLE) {
                binding.addTextLayout.setVisibility(View.GONE);
                binding.templateLayout.setVisibility(View.VISIBLE);
                // Deselects the current item in the add-text panel whenever the panel closes.
                binding.addTextLayout.clearSelection();
            }
        }
    }

    @Override
    public BindingConfig bindingConfig() {
        // Binds the layout to the activity-scoped viewModel, so initData must have set it before
        // this config is built.
        BindingConfig bindingConfig = new BindingConfig(R.layout.b5, 15, viewModel);
        // Supplies a FragmentRef as an extra binding variable so the layout can reach this
        // fragment.
        bindingConfig.addExtra(2, new FragmentRef());
        return bindingConfig;
    }

    /**
     * Builds the puzzle from a bitmap-to-string map; the map size decides both the border choices
     * and which puzzle layouts are offered.
     */
    public final void applyPuzzleImages(Map<Bitmap, String> puzzleImageMap) {

        if (puzzleImageMap == null) return;
        // With one or two images, every border entry whose key equals the R.string.fm string is
        // left out. For example, two bitmaps give the filtered list, while three or more restore
        // the full borderItems built at setup.
        if (puzzleImageMap.size() <= 2) {
            CommonRecyclerViewLayout commonLayout = binding.borderLayout;
            TypedArray borderImage = viewModel.getApplication().getResources().obtainTypedArray(R.array.af);
            int[] borderNumberCount = viewModel.getApplication().getResources().getIntArray(R.array.af);
            String[] borderColorResKey = viewModel.getApplication().getResources().getStringArray(R.array.ag);
            ArrayList<BackgroundKey> arrayList = new ArrayList<>();
            for (int i = 0; i < borderNumberCount.length; i++) {
                if (!viewModel.getApplication().getResources().getString(R.string.fm).equals(borderColorResKey[i])) {
                    BackgroundKey backgroundKey = new BackgroundKey(borderImage.getResourceId(i, R.mipmap.b6), borderColorResKey[i]);
                    arrayList.add(backgroundKey);
                }
            }
            borderImage.recycle();
            commonLayout.updateItems(arrayList);
        } else binding.borderLayout.updateItems(borderItems);
        // Looks up the layouts for this image count; the first layout in the list is applied.
        puzzleLayouts = AppUtilKt.getPuzzleLayouts(puzzleImageMap.size());
        // With no layout for this count, it logs both the map size and the input path count and
        // reports a handled exception. It then returns before the view is configured, so the
        // puzzle view is left untouched.
        if (puzzleLayouts.size() == 0) {
            BuglyLog.d(TAG, "puzzleImageMap : " + puzzleImageMap.size());
            if (inputImagePaths != null)
                BuglyLog.d(TAG, "mInputPuzzleImages : " + inputImagePaths.size());
            CrashReport.postCatchedException(new AppException("PuzzleLayoutDataIsNoneError"));
            return;
        }
        // The piece count passed to the model layout matches the number of bitmaps placed below.
        binding.puzzleModelLayout.setPuzzlePieceCount(puzzleImageMap.size());
        binding.puzzleView.setPuzzleLayout(puzzleLayouts.get(0));
        binding.puzzleView.addPieces(puzzleImageMap);
        binding.puzzleView.setTouchEnable(true);
        binding.puzzleView.setNeedDrawLine(false);
        binding.puzzleView.setNeedDrawOuterLine(false);
        binding.puzzleView.setLineSize(4);
        binding.puzzleView.setSelectedLineColor(getResources().getColor(R.color.bn));
        binding.puzzleView.setHandleBarColor(getResources().getColor(R.color.bn));
        binding.puzzleView.setAnimateDuration(300);
        binding.puzzleView.setPiecePadding(6.4f);
        // Selecting any piece hides the model layout and shows the border panel, which
        // onBackPressed can then close.
        binding.puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
                binding.puzzleModelLayout.setVisibility(View.GONE);
                binding.borderLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    /**
     * Holds a reference to the outer fragment so the data-binding layout can call into it.
     */
    public class FragmentRef {
        public final PuzzleModelFragment fragment = PuzzleModelFragment.this;

    }
}
