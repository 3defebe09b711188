/*
 * Runs a free-form collage editor for the image paths passed in as a serializable argument. The
 * number of images selects a layout list from the puzzleFreeConfig.json asset, and that list is
 * applied by a task posted to the sticker canvas. The root view is built once and reused, so the
 * one-time setup of background lists, canvas settings and listeners sits behind viewCreated. The
 * three App-wide picker LiveData are observed again on every view creation, because they are bound
 * to the view lifecycle, which is new each time. Back presses close open panels one layer at a
 * time, and refresh dismisses the dialog before posting ExportRunnable to the container.
 */
package com.dravorio.app.library.ui.puzzle;

import app.background.editor.model.AddTextBean;
import app.background.editor.model.BackgroundKey;
import app.base.ui.NavigableFragment;
import app.base.ui.BindingConfig;
import app.databinding.imagesave.AddBackgroundItemSelectListener;
import app.main.EditorSubclass.EditViewModel;
import app.collage.module.main.ui.puzzle.AddTextCallback;
import app.collage.module.main.ui.puzzle.ExportRunnable;
import app.puzzle.feature.editor.ui.listeners.FreeFragmentClickListener;
import app.collage.module.main.ui.puzzle.FreeInitRunnable;
import app.main.editor.puzzle.ui.handlers.FreeLayoutHost;
import app.main.editor.puzzle.ui.handlers.FreeStickerListener;
import app.collage.module.main.ui.puzzle.FreeTextObserver;
import app.editor.collage.module.ui.puzzle.MeasureSizeTask;
import app.main.editor.puzzle.ui.handlers.MenuItemClickListener;
import app.main.editor.puzzle.ui.handlers.NoOpClickListener;
import app.main.puzzle.core.ui.editor.PuzzleDismissListener;
import app.main.puzzle.core.ui.editor.PuzzleNoneSelectedListener;
import app.main.puzzle.core.ui.editor.PuzzleTextChangeObserver;
import app.main.puzzle.core.ui.editor.PuzzleTextPostObserver;
import app.main.puzzle.core.ui.editor.PuzzleToolClickListener;
import app.main.editor.puzzle.ui.handlers.PuzzleViewModel;
import app.puzzle.feature.editor.ui.listeners.SaveClickListener;

import app.main.ui.launch.App;
import app.main.MainViewModel;
import app.base.ui.util.MessageDisplay;
import app.editor.ui.textdialog.AddTextDialog;
import app.ui.listeners.LoadingDialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import com.lannelia.lanress.R;
import com.google.gson.Gson;
import com.rennelia.imagelibrary.bean.PuzzleFreeBean;
import com.rennelia.imagelibrary.bean.PuzzleFreeEntity;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PuzzleFreeFragment extends NavigableFragment {

    public static final String TAG = PuzzleFreeFragment.class.getSimpleName();

    public ArrayList<String> puzzleImages;
    public PuzzleViewModel viewModel;

    public EditViewModel bitmapState;

    /**
     * Passed to the sticker canvas once, during the first onViewCreated.
     */
    public int defaultImageStroke = 2;

    public String defaultSource = "puzzle";

    /**
     * Entries for the current image count; stays null if the config asset could not be read or
     * parsed.
     */
    public List<PuzzleFreeBean> puzzleModels;

    /**
     * Built from the a4 and a_ arrays and shown in stickerGroup; backgroundItems comes from a7 and
     * a8 and feeds backgroundPicker.
     */
    public ArrayList<BackgroundKey> backgroundList;
    public ArrayList<BackgroundKey> backgroundItems;

    /**
     * The same object as the base class's binding, cast to this layout's binding type in
     * onViewCreated; it hides the inherited field of the same name.
     */
    public AddBackgroundItemSelectListener binding;
    /**
     * Kept across view destruction so onCreateView returns the same view tree and the one-time
     * setup stays in effect.
     */
    public View rootView;

    public LoadingDialog editor;

    public StickerView stickerView;

    public StickerView secondStickerView;
    public final ArrayList<StickerView> stickerViews = new ArrayList<>();

    /**
     * Export size set by computeOutputSize; zero until that runs.
     */
    public int outWidth;
    public int outHeight;
    public CommonBackgroundLayout.CloseListener closeListener;

    public int pageIndex;
    public int currentIndex;

    public AddTextBean pendingAddText = null;

    /**
     * Set by the first onViewCreated so the setup block runs only once per fragment instance.
     */
    public boolean viewCreated;

    @Override
    public void onBackPressed() {
        // Dismisses the dialog held in editor first, then closes only the first open layer in this
        // order: the sticker panels, the add-text panel, the background picker, the puzzle layout.
        // Only when none is open does back leave the screen; the comparisons with 0 test for
        // View.VISIBLE.
        stopEditing();
        if (binding.stickerContainer.getChildCount() > 0 || binding.stickerRoot.getChildCount() > 0) {
            clearSelection();
        } else if (0 == binding.addTextLayout.getVisibility()) {
            setEditPanelVisible(false);
        } else if (0 == binding.backgroundPicker.getVisibility()) {
            binding.backgroundPicker.setVisibility(View.GONE);
        } else if (0 == binding.puzzleLayout.getVisibility()) {
            binding.puzzleLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {
        viewModel = getFragmentViewModel(PuzzleViewModel.class);
        getActivityViewModel(MainViewModel.class);
        bitmapState = getActivityViewModel(EditViewModel.class);
    }

    @Override
    public boolean allowBack() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here; a missing "puzzleImages" entry leaves the list null,
        // which onViewCreated reports with a message.
        puzzleImages = (ArrayList<String>) getArguments().getSerializable("puzzleImages");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view means coming back to this screen does not inflate a fresh
        // layout, so state held in the views is kept.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!viewCreated) {
            // super.onViewCreated is also called only the first time, so the base class's setup is
            // not repeated on a reused view.
            super.onViewCreated(view, savedInstanceState);
            viewCreated = true;
            this.binding = (AddBackgroundItemSelectListener) super.binding;

            AndroidViewModel colorModel = viewModel;
            // The a4 array is read twice, as a TypedArray for icon resource ids and as ints only
            // for the entry count; colorNames needs at least that many entries.
            TypedArray colorIcons = colorModel.getApplication().getResources().obtainTypedArray(R.array.a4);
            int[] colorValues = colorModel.getApplication().getResources().getIntArray(R.array.a4);
            String[] colorNames = colorModel.getApplication().getResources().getStringArray(R.array.a_);
            ArrayList<BackgroundKey> colorsList = new ArrayList<>();
            for (int i = 0; i < colorValues.length; i++) {
                // getResourceId returns R.mipmap.b6 for an entry that is not a resource reference.
                colorsList.add(new BackgroundKey(colorIcons.getResourceId(i, R.mipmap.b6), colorNames[i]));
            }
            // A TypedArray has to be recycled after use; this one is released before the second
            // array is obtained.
            colorIcons.recycle();
            backgroundList = colorsList;
            AndroidViewModel imageModel = viewModel;
            TypedArray imageIcons = imageModel.getApplication().getResources().obtainTypedArray(R.array.a7);
            int[] imageValues = imageModel.getApplication().getResources().getIntArray(R.array.a7);
            String[] imageNames = imageModel.getApplication().getResources().getStringArray(R.array.a8);
            ArrayList<BackgroundKey> imageList = new ArrayList<>();
            for (int i = 0; i < imageValues.length; i++) {
                imageList.add(new BackgroundKey(imageIcons.getResourceId(i, R.mipmap.b6), imageNames[i]));
            }
            imageIcons.recycle();
            backgroundItems = imageList;
            binding.backgroundPicker.setup(R.layout.bv, backgroundItems);
            binding.stickerGroup.setup(R.layout.bu, backgroundList);
            // Posting defers MeasureSizeTask until the view is attached and laid out, so sizes
            // read at that point are not zero.
            binding.contentView.post(new MeasureSizeTask(this));

            binding.stickerCanvas.setmStickerPointerIsEnable(true);
            binding.stickerCanvas.setDefaultImageStroke(defaultImageStroke);
            binding.stickerCanvas.setIsAutoTop(true);
            binding.stickerCanvas.setmSelectedBoxColor(activity.getResources().getColor(R.color.bn));
            binding.puzzleLayout.setPuzzleFreeListener(new FreeLayoutHost(this));

            if (null != puzzleImages && puzzleImages.size() > 0) {
                Context context = activity;
                StringBuilder builder = new StringBuilder();
                AssetManager assets = context.getAssets();
                try {
                    // Lines are joined without newlines, which JSON does not need between tokens;
                    // after an IOException the builder may be empty or only partly filled.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("puzzleFreeConfig.json"),
                            "utf-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String templateConfig = builder.toString();
                // Gson returns null for empty input, so a failed read skips the layout setup
                // instead of throwing.
                PuzzleFreeEntity puzzleFreeEntity = new Gson().fromJson(templateConfig, PuzzleFreeEntity.class);
                if (null != puzzleFreeEntity) {
                    // The config holds one list per image count, indexed from zero: three images
                    // pick entry 2, so the config needs an entry for every count that can be
                    // passed in.
                    puzzleModels = puzzleFreeEntity.getPuzzleModelList().get(puzzleImages.size() - 1);
                    binding.stickerCanvas.post(new FreeInitRunnable(this));
                }
            } else {
                MessageDisplay.show(activity, getString(R.string.f6));
            }

            binding.stickerGroup.setmSelectedLinstener(new MenuItemClickListener(this));
            binding.stickerEditor.setOnStickerOperateListener(new FreeStickerListener(this));
            binding.stickerEditor.setmSelectedNoneListener(new PuzzleNoneSelectedListener(this));
            binding.addTextLayout.setAddTextLinstener(new AddTextCallback(this));
            binding.stickerContainer.setOnClickListener(NoOpClickListener.INSTANCE);
            binding.backgroundPicker.setmSelectedLinstener(new PuzzleToolClickListener(this));
            binding.puzzleLayout.setOnClickListener(NoOpClickListener.INSTANCE);
            binding.saveButton.setOnClickListener(new SaveClickListener(this));
            binding.backButton.setOnClickListener(new FreeFragmentClickListener(this));
        }
        ((App) App.instance).pickerData.addBackground.observe(getViewLifecycleOwner(), new FreeTextObserver(this));
        ((App) App.instance).pickerData.addSticker.observe(getViewLifecycleOwner(), new PuzzleTextPostObserver(this));
        ((App) App.instance).pickerData.addImage.observe(getViewLifecycleOwner(), new PuzzleTextChangeObserver(this));
    }

    @Override
    public BindingConfig bindingConfig() {
        return new BindingConfig(R.layout.b4, 15, viewModel);
    }

    /**
     * Swaps between the add-text panel and the sticker group only when the panel is not already in
     * the requested state, so repeated calls do nothing. The group turns INVISIBLE rather than
     * GONE and keeps its space, and hiding the panel also clears its selection.
     */
    public final void setEditPanelVisible(boolean visible) {
        if (visible) {
            if (binding.addTextLayout.getVisibility() == View.GONE) {
                binding.addTextLayout.setVisibility(View.VISIBLE);
                binding.stickerGroup.setVisibility(View.INVISIBLE);
            }
        } else {
            if (binding.addTextLayout.getVisibility() == View.VISIBLE) {
                binding.addTextLayout.setVisibility(View.GONE);
                binding.stickerGroup.setVisibility(View.VISIBLE);
                binding.addTextLayout.clearSelection();
            }
        }
    }

    public final void showAddTextDialog(String text, AddTextDialog.SubmitListener addTextLinstener) {
        AddTextDialog addTextDialog = new AddTextDialog();
        // Only non-empty text is passed on, so null or an empty string leaves the dialog's initial
        // text unset.
        if (!TextUtils.isEmpty(text)) {
            addTextDialog.initialText = text;
        }
        addTextDialog.listenKeyboard = true;
        addTextDialog.submitListener = addTextLinstener;
        addTextDialog.dismissCallback = new PuzzleDismissListener(this);
        // The empty hint is hidden while the dialog is shown; the dismissal goes to
        // PuzzleDismissListener.
        binding.emptyHint.setVisibility(View.INVISIBLE);
        addTextDialog.show(getChildFragmentManager(), "AddTextDialog");
    }

    public final void computeOutputSize(float viewWidth, float viewHeight) {

        // Fixes the export width at 1920 and scales the height by the same factor to keep the
        // on-screen aspect ratio. For example, a 1080 x 1440 view gives a factor of about 1.78 and
        // an output of about 1920 x 2560. The casts truncate, and viewWidth must be positive.
        float scaleRatio = 1920.0f / viewWidth;
        outWidth = (int) (viewWidth * scaleRatio);
        outHeight = (int) (viewHeight * scaleRatio);
        BuglyLog.d(TAG, "outWidth : " + outWidth);
        BuglyLog.d(TAG, "outHeight : " + outHeight);
    }

    /**
     * The container takes the chosen ratio (w x h on screen); the output stays 1920 wide with the
     * height of that ratio.
     */
    public final void resizePuzzle(int width, int height) {
        computeOutputSize(width, height);
    }

    public final void showStickerGroup(ViewGroup group) {
        // Replaces any panel already in the container with the given group and swaps the empty
        // hint for the container.
        binding.stickerContainer.removeAllViews();
        binding.stickerContainer.addView(group);
        binding.emptyHint.setVisibility(View.GONE);
        binding.stickerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Empties and hides both sticker panels and shows the empty hint again; onBackPressed checks
     * those panels' child counts, so emptying them is what ends that layer.
     */
    public void clearSelection() {
        BuglyLog.d(TAG, "cancelSelectStatus()");
        binding.stickerRoot.removeAllViews();
        binding.stickerRoot.setVisibility(View.GONE);
        binding.stickerContainer.removeAllViews();
        binding.stickerContainer.setVisibility(View.GONE);
        binding.emptyHint.setVisibility(View.VISIBLE);
    }

    public void stopEditing() {
        // Does nothing when editor is null or not showing.
        if (null != editor && editor.isShowing()) {
            editor.dismiss();
        }
    }

    /**
     * A static helper that takes the fragment explicitly.
     */
    public static void refresh(PuzzleFreeFragment fragment) {

        fragment.stopEditing();

        // The export is posted rather than run directly, so it runs after work already queued on
        // the UI thread and after the dialog has been dismissed.
        fragment.binding.container.post(new ExportRunnable(fragment));
    }
}
