/*
 * Runs the image editor screen. The image path from the navigation arguments becomes the first
 * undo record in BackgroundViewModel. Taps in the tool list reach onEditItemClick, which opens a
 * tool panel in panelContainer, effectsContainer or stickerLayer. Tool callbacks hand the finished
 * bitmap to saveEditedBitmap, which shows it, closes the panels, frees bitmaps held by releasable
 * history records, pushes a new record and writes the file on a disk executor. Picker results come
 * back through the App's pickerData LiveData. Back presses close the open layer first and leave
 * the screen only when nothing is open.
 */
package com.dravorio.app.library.ui.edit;

import app.base.ui.NavigableFragment;
import app.base.ui.BindingConfig;
import app.gallery.adapter.LayoutBindingListAdapter;
import app.common.helper.util.AppUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import app.main.ui.launch.App;
import app.main.ui.launch.AppConfigViewModel;
import app.main.EditorSubclass.BackgroundViewModel;
import app.databinding.imagesave.EditFragmentBinding;
import app.puzzle.image.save.databinding.TextItemBinding;
import app.sticker.model.EditItem;
import app.sticker.model.history.StickerGroup;
import app.background.editor.model.AddTextBean;
import app.main.edit.listener.StickerAddListener;
import app.main.editorsubclass.windowfocushandler.AddTextListener;
import app.main.EditorSubclass.CheckedMattingObserver;
import app.main.EditorSubclass.ColorMixingCallback;
import app.main.edit.listener.CropListener;
import app.main.EditorSubclass.DoodleCallback;
import app.main.editorsubclass.windowfocushandler.DoodleListener;
import app.main.editorsubclass.windowfocushandler.EditFragmentArgs;
import app.main.EditorSubclass.EditViewModel;
import app.main.EditorSubclass.LowResMattingObserver;
import app.main.editorsubclass.windowfocushandler.EffectsListener;
import app.main.editorsubclass.windowfocushandler.NavigateUpAction;
import app.main.EditorSubclass.FilterCallback;
import app.main.edit.listener.CenterLayoutTask;
import app.main.editorsubclass.windowfocushandler.ItemClickListener;
import app.main.edit.listener.MattingListener;
import app.main.editorsubclass.windowfocushandler.MattingBackgroundListener;
import app.main.edit.listener.MirrorLayoutListener;
import app.main.edit.listener.DismissCallback;
import app.main.edit.listener.EditNavigateTask;
import app.main.EditorSubclass.SaveBitmapRunnable;
import app.main.edit.listener.StickerGroupListener;
import app.main.EditorSubclass.UncheckedMattingObserver;
import app.main.editorsubclass.windowfocushandler.EditStateObserver;
import app.main.edit.listener.TemplateCloseCallback;
import app.main.editorsubclass.windowfocushandler.EditDismissListener;
import app.main.edit.listener.TextObserver;
import app.main.editorsubclass.windowfocushandler.TextEditListener;
import app.main.edit.listener.StickerEventListener;
import app.support.outline.generated.OutlineSupport;
import app.ui.listeners.LoadingDialog;
import app.main.splash.SplashAdLauncher;
import app.imageeditor.ui.listeners.StickerFragment;
import app.editor.ui.textdialog.AddTextDialog;
import nav.graph.edit.actions.EditDirections;

import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.ColorMixingLayout;
import com.rennelia.imagelibrary.view.CropEditLayout;
import com.rennelia.imagelibrary.view.DoodleViewLayout;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;
import com.rennelia.imagelibrary.view.EffectsEditLayout;
import com.rennelia.imagelibrary.view.FilterLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;
import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.TemplateLayout;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

public class EditFragment extends NavigableFragment {
    /**
     * Log tag for the BuglyLog calls in this class.
     */
    public static final String TAG = EditFragment.class.getSimpleName();

    /**
     * Position of the selected tool row, with -1 meaning none. ToolAdapter marks a row selected
     * when its binding position equals this value, and clearSelection resets it to -1.
     */
    public int defaultFlag = -1;
    /**
     * Fragment-scoped model that holds the history and redo stacks, the lastEntry LiveData and the
     * loading flag that clearSelection posts to.
     */
    public BackgroundViewModel viewModel;
    public AppConfigViewModel toolViewModel;
    /**
     * Fragment-scoped save settings. Its type is set from the source path's extension in onCreate
     * and narrowed to png or jpg when a bitmap is saved.
     */
    public ImageInfo saveOptions;
    /**
     * Cached root view, so a second onCreateView returns the same view tree and the edit state
     * survives a trip to the picker.
     */
    public View rootView;
    public EditFragmentBinding binding;
    public AddTextBean historyHolder;
    /**
     * Holds the AddBackgroundLayout panel most recently opened from the tool list.
     */
    public AddBackgroundLayout backgroundListener;
    public MattingBackgroundLayout.OnBackgroundChangeListener mattingBackgroundListener;
    /**
     * The image currently being edited. Most tools in onEditItemClick do nothing while it is null.
     */
    public Bitmap inputBitmap;
    /**
     * Set after the first onViewCreated so that binding setup and the lastEntry observer run once
     * per fragment instance.
     */
    public boolean initialized;
    /**
     * Loading dialog that hideLoadingDialog and cancelPendingTask dismiss, but only while it is
     * showing.
     */
    public LoadingDialog pendingTask;
    public StickerView stickerView;
    /**
     * Stickers added during the current sticker session. Cancelling removes them from the layout,
     * and onHide pushes them as one "add" history group, then clears the list.
     */
    public final ArrayList<StickerView> stickerViews = new ArrayList<>();
    public boolean modified;
    public boolean newStickerPending;
    /**
     * Activity-scoped model, shared with other screens of the same activity.
     */
    public EditViewModel saveViewModel;

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    @Override
    public void initData() {
        viewModel = getFragmentViewModel(BackgroundViewModel.class);
        toolViewModel = getActivityViewModel(AppConfigViewModel.class);
        saveOptions = getFragmentViewModel(ImageInfo.class);
        saveViewModel = getActivityViewModel(EditViewModel.class);
    }

    @Override
    public void onBackPressed() {
        // The text layout covers the main layout. Hiding it restores the main layout and clears
        // both selections.
        if (binding.addTextLayout.getVisibility() == View.VISIBLE) {
            setMainPanelVisible(false);
            return;
        }
        // Back here discards the stickers of this session, the same path as the sticker panel's
        // onClose, so nothing reaches the history.
        if (binding.stickerLayer.getVisibility() == View.VISIBLE) {
            for (StickerView stickerView : stickerViews) {
                binding.stickerImageGroupLayout.removeSticker(stickerView);
            }
            stickerViews.clear();
            cancelSelectStatus2();
            return;
        }
        // An open tool panel is closed without applying it.
        if (binding.panelContainer.getChildCount() > 0) {
            cancelSelectStatus2();
        } else if (viewModel.historySize() > 1) {
            MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
            Integer integer = 0;
            dialog.title(integer, activity.getResources().getString(R.string.bm));
            dialog.positiveButton(integer, activity.getResources().getString(R.string.f5), new NavigateUpAction(this));
            dialog.negativeButton(integer, activity.getResources().getString(R.string.bl), new DismissCallback(dialog));
            dialog.show();
        } else {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context=this.activity;
        Class<?> adClass=null;
        // the splash activity is looked up by the last part of the package name
        try {
            // split takes a regex, so the dot is escaped. For package "a.b.c", pk is "c" and the
            // class name becomes "a.b.c.ui.cSplashActivity".
            final String[] pks = context.getPackageName().split("\\.");
            final String pk = pks[pks.length - 1];
            final String adGoal = context.getPackageName() + ".ui."+pk+"SplashActivity";
            adClass = Class.forName(adGoal);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The last two arguments come from MMKV's default store, with the given defaults used when
        // the keys are missing.
        SplashAdLauncher.LauncherHolder.INSTANCE.launch(context, 3, adClass, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L), MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0));
        String path = EditFragmentArgs.fromBundle(requireArguments()).getImagePath();
        // HistoryEntry is an inner class, so it must be created through the view model instance.
        BackgroundViewModel.HistoryEntry record = viewModel.new HistoryEntry();
        record.imagePath = path;
        record.bitmap = null;
        // This record has a path and no bitmap. It is pushed with flag true, while every later
        // push in this class passes false.
        viewModel.push(record, true);
        String type = path;
        // Keeps the text after the last dot. "/x/photo.png" gives "png". A path with no dot, or
        // one ending in a dot such as "/x/photo.", is kept whole.
        if (type!= null && type.length() > 0) {
            int dot = type.lastIndexOf('.');
            if ((dot > -1) && (dot < (type.length() - 1))) {
                type = type.substring(dot + 1);
            }
        }
        saveOptions.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootView==null){
            rootView=super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if(!initialized){
            super.onViewCreated(view,savedInstanceState);
            // The base class keeps a generic binding; it is cast once to the generated type this
            // fragment uses everywhere.
            this.binding=(EditFragmentBinding) super.binding;
            initialized=true;
            // Once, for the fragment's life: a new view owner would get the last record again on
            // the way back from the picker, reload it and close the tool panel that asked for it.
            viewModel.lastEntry.observe(this, new EditStateObserver(this));
        }
        ((App) App.instance).pickerData.addBackground.observe(getViewLifecycleOwner(), new CheckedMattingObserver(this));
        ((App) App.instance).pickerData.addImage.observe(getViewLifecycleOwner(), new TextObserver(this));
        ((App) App.instance).pickerData.addSticker.observe(getViewLifecycleOwner(), new LowResMattingObserver(this));
        ((App) App.instance).pickerData.matting.observe(getViewLifecycleOwner(), new UncheckedMattingObserver(this));
        // These listeners and the four pickerData observers above run on every onViewCreated. The
        // observers follow the view lifecycle, so each new view lifecycle gets its own set.
        binding.stickerGroupLayout.setOnStickerOperateListener(new StickerEventListener(this));
        binding.stickerGroupLayout.setmSelectedNoneListener(new StickerGroupListener(this));
        binding.addTextLayout.setAddTextLinstener(new AddTextListener(EditFragment.this));
    }

    @Override
    public BindingConfig bindingConfig() {
        BindingConfig config = new BindingConfig(R.layout.edit_fragment, 15, viewModel);
        config.addExtra(1, new ToolAdapter(activity, R.layout.item_entry));
        config.addExtra(2, new FragmentRef());
        return config;
    }

    /**
     * The common exit for every tool that produces a bitmap. The on-screen image and the history
     * change right away, while the file write runs later on the disk executor.
     */
    public void saveEditedBitmap(Bitmap bitmap) {
        inputBitmap = bitmap;

        binding.imageView.setImageBitmap(bitmap);
        // Closes every open panel and clears the selection before the new image is centred.
        cancelSelectStatus2();
        refreshImageView();
        // release the bitmaps held by the earlier records
        for (Object o : viewModel.history) {
            // The history also holds StickerGroup entries, so only HistoryEntry records are
            // inspected. Setting the bitmap to null after recycle makes a later pass skip the
            // record. The new bitmap's record is pushed after both loops, so these loops never
            // reach it.
            if (o instanceof BackgroundViewModel.HistoryEntry) {
                BackgroundViewModel.HistoryEntry record = (BackgroundViewModel.HistoryEntry) o;
                if (OutlineSupport.isReleasable(record.imagePath)) {
                    Bitmap held = record.bitmap;
                    if (held != null && !held.isRecycled()) {
                        held.recycle();
                        record.bitmap = null;
                    }
                }
            }
        }
        // The redo stack follows the same release rule as the history.
        for (Object o : viewModel.redoStack) {
            if (o instanceof BackgroundViewModel.HistoryEntry) {
                BackgroundViewModel.HistoryEntry record = (BackgroundViewModel.HistoryEntry) o;
                if (OutlineSupport.isReleasable(record.imagePath)) {
                    Bitmap held = record.bitmap;
                    if (held != null && !held.isRecycled()) {
                        held.recycle();
                        record.bitmap = null;
                    }
                }
            }
        }

        File cacheDir = this.activity.getCacheDir();
        // Saved edits go to "<cacheDir>/edit". ensureDir is given this path and returns the
        // directory used for the file.
        String editDir = OutlineSupport.appendAll(new StringBuilder().append(cacheDir.getAbsolutePath()), File.separator, "edit");
        // Locale.US keeps the digits of the timestamp ASCII whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        File file = AppUtils.ensureDir(editDir);
        // Reduces the extension to one of two values: empty gives "jpg", anything containing
        // lowercase "png" gives "png", and everything else, including "jpeg" or "PNG", gives
        // "jpg".
        if (TextUtils.isEmpty(saveOptions.type)) {
            saveOptions.type = "jpg";
        } else {
            if (saveOptions.type.contains("png")) {
                saveOptions.type = "png";
            } else {
                saveOptions.type = "jpg";
            }
        }
        // The name has the form yyyyMMdd_HHmmss_edited.<type>.
        String name = sdf.format(new Date()) + "_edited." + saveOptions.type;
        File editedSave=new File(file.getPath(),name);
        String editedPath = editedSave.getPath();
        BackgroundViewModel.HistoryEntry editedRecord = viewModel.new HistoryEntry();
        editedRecord.imagePath = editedPath;
        editedRecord.bitmap = bitmap;
        // The record already holds the bitmap in memory. The file at editedPath is written only
        // when SaveBitmapRunnable runs on the diskIO executor, so it may not exist yet when the
        // push happens.
        viewModel.push(editedRecord, false);
        ((App) activity.getApplication()).executors.diskIO.execute(new SaveBitmapRunnable(this, bitmap, editedPath));

    }

    /**
     * Swaps the text layout and the main layout. Each branch acts only on a real change of state,
     * so repeated calls with the same value do nothing.
     */
    public final void setMainPanelVisible(boolean show) {
        if (show) {
            if (binding.addTextLayout.getVisibility() == View.GONE) {
                binding.addTextLayout.setVisibility(View.VISIBLE);
                binding.mainLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            if (binding.addTextLayout.getVisibility() == View.VISIBLE) {
                binding.addTextLayout.setVisibility(View.GONE);
                binding.mainLayout.setVisibility(View.VISIBLE);
                // Clears the text layout's own selection and then the tool row selection.
                binding.addTextLayout.clearSelection();
                clearSelection();
            }
        }
    }

    /**
     * Clears the tool selection and closes panelContainer, removing the panel's views along with
     * it.
     */
    public void hideSubPanel() {
        clearSelection();
        if (binding.panelContainer.getVisibility() == View.VISIBLE) {
            binding.panelContainer.setVisibility(View.GONE);
            binding.panelContainer.removeAllViews();
        }
    }

    /**
     * Closes all three tool containers (effects, sticker layer and panel), removing their views,
     * and clears the tool selection.
     */
    public void cancelSelectStatus2() {
        BuglyLog.d(TAG, "cancelSelectStatus()");
        clearSelection();
        clearSelection();
        if (binding.effectsContainer.getVisibility() == View.VISIBLE) {
            binding.effectsContainer.setVisibility(View.GONE);
            binding.effectsContainer.removeAllViews();
        }
        if (binding.stickerLayer.getVisibility() == View.VISIBLE) {
            binding.stickerLayer.setVisibility(View.GONE);
            binding.stickerLayer.removeAllViews();
        }
        if (binding.panelContainer.getVisibility() == View.VISIBLE) {
            binding.panelContainer.setVisibility(View.GONE);
            binding.panelContainer.removeAllViews();
        }
        hideSubPanel();
    }


    /**
     * Opens a sticker session over the image. It needs a loaded image and otherwise does nothing.
     */
    public final void showStickerPanel() {
        if (inputBitmap != null) {
            // Removes whatever an earlier session left in the layer before a fresh StickerFragment
            // is added.
            binding.stickerLayer.removeAllViews();
            binding.stickerLayer.setVisibility(View.VISIBLE);
            StickerFragment fragment = new StickerFragment();
            // commit() only schedules the transaction, so assigning actionListener right after it
            // is still in time for the fragment's first callbacks.
            getChildFragmentManager().beginTransaction().add(R.id.gk, fragment).commit();
            fragment.actionListener = new StickerFragment.StickerActionListener() {
                @Override
                public void onCustomClick() {
                    // Opens the image picker tagged "addSticker". Its result comes back through
                    // pickerData.addSticker, observed in onViewCreated.
                    NavHostFragment.findNavController(EditFragment.this).navigate(EditDirections.actionToImageSelect("addSticker"));
                }

                @Override
                public void onClose() {
                    // Cancelling removes every sticker added in this session from the layout, so
                    // nothing of the session stays on screen or in the history.
                    for (StickerView stickerView : stickerViews) {
                        binding.stickerImageGroupLayout.removeSticker(stickerView);
                    }
                    stickerViews.clear();
                    cancelSelectStatus2();
                }

                @Override
                public void onStickerSelected(String filepath) {
                    binding.stickerImageGroupLayout.addBitmapSticker(BitmapFactory.decodeFile(filepath));
                }

                @Override
                public void onHide() {
                    // Accepting records the session's stickers as one history entry tagged "add"
                    // and then empties the list for the next session.
                    viewModel.push(new StickerGroup(stickerViews, "add"), false);
                    stickerViews.clear();
                    cancelSelectStatus2();
                }
            };
            binding.stickerImageGroupLayout.setmOnAddStickerListener(new StickerAddListener(this));
            binding.stickerImageGroupLayout.setOnStickerOperateListener(new StickerView.StickerListener() {
                @Override
                public void onDelete(StickerView sticker) {
                    // A deleted sticker is hidden rather than removed, and the history entry
                    // tagged "delete" keeps a reference to that view.
                    if (sticker != null) {
                        sticker.setVisibility(View.GONE);
                        ArrayList<StickerView> stickers = new ArrayList<StickerView>();
                        stickers.add(sticker);
                        viewModel.push(new StickerGroup(stickers,"delete"), false);
                    }
                }

                @Override
                public void onEdit(StickerView sticker) {
                }

                @Override
                public void onSelected(StickerView sticker, boolean isSelected) {
                }

                @Override
                public void onFlip(StickerView sticker) {
                }
            });
        }
    }

    /**
     * Posts to the image view's message queue, so CenterLayoutTask runs after the view has handled
     * the new bitmap's pending layout.
     */
    public final void refreshImageView() {
        binding.imageView.post(new CenterLayoutTask(this));
    }

    /**
     * Dispatches on the tool's display name, compared with localized strings; a name that matches
     * no branch does nothing. Most branches require inputBitmap, but the effects branch opens
     * without it.
     */
    public final void onEditItemClick(String name) {
        BuglyLog.d(TAG, "entryClick : " + name);
        if (getString(R.string.gt).equals(name)) {
            if (inputBitmap != null) {
                CropEditLayout cropEditLayout = new CropEditLayout(activity);
                cropEditLayout.setInputBitmap(inputBitmap);
                cropEditLayout.setYesOrCloseListener(new CropListener(this));
                showPanel(cropEditLayout);
            }
        } else if (getString(R.string.gw).equals(name)) {
            if (inputBitmap != null) {
                FilterLayout filterLayout = new FilterLayout(activity, inputBitmap);
                filterLayout.setCallback(new FilterCallback(this));
                showPanel(filterLayout);
            }
        } else if (getString(R.string.gf).equals(name)) {
            if (inputBitmap != null) {
                ColorMixingLayout colorLayout = new ColorMixingLayout(activity, inputBitmap);
                colorLayout.setCallback(new ColorMixingCallback(this));
                showPanel(colorLayout);
            }
        } else if (getString(R.string.gu).equals(name)) {
            // Effects use effectsContainer rather than panelContainer. cancelSelectStatus2 closes
            // both.
            EffectsEditLayout effectsEdit = new EffectsEditLayout(activity);
            effectsEdit.setmEffectsListener(new EffectsListener(EditFragment.this));
            binding.effectsContainer.removeAllViews();
            binding.effectsContainer.addView(effectsEdit);
            binding.effectsContainer.setVisibility(View.VISIBLE);
        } else if (getString(R.string.gs).equals(name)) {
            if (inputBitmap != null) {
                TemplateLayout templateLayout = new TemplateLayout(activity);
                templateLayout.setInputBitmap(inputBitmap);
                templateLayout.setYesOrCloseListener(new TemplateCloseCallback(this));
                showPanel(templateLayout);
            }
        } else if (getString(R.string.gb).equals(name)) {
            if (inputBitmap != null) {
                // Opens the text dialog with an empty initial text, so the dialog's own default
                // stays in place.
                showAddTextDialog("", new TextEditListener(this));
            }
        } else if (getString(R.string.g_).equals(name)) {
            // showStickerPanel checks inputBitmap itself.
            showStickerPanel();
        } else if (getString(R.string.g8).equals(name)) {
            if (inputBitmap != null) {
                AddBackgroundLayout addBackground = new AddBackgroundLayout(activity);
                addBackground.setInputBitmap(inputBitmap);
                addBackground.setmAddBackgroundListener(new MattingBackgroundListener(this));
                // Keeps a reference to this panel beyond the panel container.
                backgroundListener = addBackground;
                showPanel(addBackground);
            }
        } else if (getString(R.string.g7).equals(name)) {
            // The selection is cleared before the image check, so it is reset even when the click
            // then does nothing.
            clearSelection();
            if (inputBitmap == null) {
                return;
            }
            // The picked image comes back through pickerData.addImage, observed in onViewCreated.
            NavHostFragment.findNavController(this).navigate(EditDirections.actionToImageSelect("addImage"));
        } else if (getString(R.string.g9).equals(name)) {
            if (inputBitmap != null) {
                DoodleViewLayout doodleViewLayout = new DoodleViewLayout(activity);
                doodleViewLayout.setCallback(new DoodleCallback(this));
                doodleViewLayout.setBitmap(inputBitmap);
                showPanel(doodleViewLayout);
            }
        } else if (getString(R.string.ga).equals(name)) {
            if (inputBitmap != null) {
                // Same doodle panel, built with the extra true argument and a different callback.
                DoodleViewLayout doodleViewLayout = new DoodleViewLayout(activity, true);
                doodleViewLayout.setCallback(new DoodleListener(this));
                doodleViewLayout.setBitmap(inputBitmap);
                showPanel(doodleViewLayout);
            }
        } else if (getString(R.string.k7).equals(name)) {
            if (inputBitmap != null) {
                MirrorLayout mirrorLayout = new MirrorLayout(activity);
                mirrorLayout.setCallback(new MirrorLayoutListener(this));
                mirrorLayout.setBitmap(inputBitmap);
                showPanel(mirrorLayout);
            }
        } else if (getString(R.string.k6).equals(name)) {
            if (inputBitmap != null) {
                MattingLayout mattingLayout = new MattingLayout(activity);
                mattingLayout.setCallback(new MattingListener(this));
                mattingLayout.setBitmap(inputBitmap);
                showPanel(mattingLayout);
            }
        }

    }

    /**
     * Only one panel is shown at a time; opening one replaces whatever panelContainer held.
     */
    public final void showPanel(ViewGroup view) {
        binding.panelContainer.removeAllViews();
        binding.panelContainer.addView(view);
        binding.panelContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog's initialText is set only for non-empty text. The main layout is hidden before
     * the dialog is shown.
     */
    public final void showAddTextDialog(String text, AddTextDialog.SubmitListener callback) {
        AddTextDialog dialog = new AddTextDialog();
        if (!TextUtils.isEmpty(text)) {
            dialog.initialText = text;
        }
        dialog.submitListener = callback;
        dialog.dismissCallback = new EditDismissListener(this);
        binding.mainLayout.setVisibility(View.INVISIBLE);
        dialog.show(getChildFragmentManager(), "AddTextDialog");
    }

    /**
     * Opens the effects-background panel with an EffectsCallback, which feeds its result into
     * saveEditedBitmap. It does nothing without an image.
     */
    public final void showEffectsBackground() {
        if (inputBitmap != null) {
            EffectsBackgroundLayout layout = new EffectsBackgroundLayout(activity);
            layout.setInputBitmap(inputBitmap);
            layout.setLightListener(new EffectsCallback());
            showPanel(layout);
        }
    }


    /**
     * Acts only when a row is selected. For example, with defaultFlag 2 the first call sets -1 and
     * posts true to loading once, and a second call does nothing. postValue lets this run off the
     * main thread.
     */
    public final void clearSelection() {
        if (defaultFlag != -1) {
            defaultFlag = -1;
            viewModel.loading.postValue(Boolean.TRUE);
        }
    }

    /**
     * Dismisses the loading dialog only when one exists and is showing.
     */
    public void hideLoadingDialog() {
        if (pendingTask != null && pendingTask.isShowing()) {
            pendingTask.dismiss();
        }
    }

    /**
     * Joins the effects-background panel to this fragment: its bitmap becomes the new image, and
     * leaving it closes the panel.
     */
    public class EffectsCallback implements EffectsBackgroundLayout.LightListener {
        public final EditFragment fragment = EditFragment.this;

        @Override
        public void applyBitmap(Bitmap bitmap) {
            saveEditedBitmap(bitmap);
        }

        @Override
        public void onEditFinished() {
            cancelSelectStatus2();
        }
    }

    /**
     * Carries a reference to this fragment so that it can be passed to the layout as a binding
     * extra.
     */
    public class FragmentRef {
        public final EditFragment fragment = EditFragment.this;
    }

    /**
     * Binds each EditItem to a TextItemBinding row, and ItemDiffCallback decides which rows change
     * when a new list is submitted.
     */
    public class ToolAdapter extends LayoutBindingListAdapter<EditItem, TextItemBinding> {
        public final EditFragment fragment = EditFragment.this;

        public ToolAdapter(Context context, int layoutId) {
            super(context, layoutId, new EditItem.ItemDiffCallback());
        }

        @Override
        public void bind(TextItemBinding binding, EditItem item, RecyclerView.ViewHolder holder) {
            TextItemBinding v = binding;
            EditItem tool = item;
            // The tool's drawable is placed above the text; a null theme loads it without theme
            // attributes.
            Drawable drawable = ResourcesCompat.getDrawable(EditFragment.this.getResources(), tool.resId, null);
            v.textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            v.textView.setText(tool.name);
            // The selection highlight is recomputed on every bind, so rows show the current
            // defaultFlag once they are rebound.
            v.textView.setSelected(EditFragment.this.defaultFlag == holder.getBindingAdapterPosition());
            // The click listener gets the adapter, the holder and the item, so it can read the row
            // position at click time.
            v.textView.setOnClickListener(new ItemClickListener(this, holder, tool));
        }
    }

    /**
     * Dismisses any showing loading dialog, then posts EditNavigateTask to the image view's queue,
     * so it runs after the work already queued there.
     */
    public static void resetThenPost(EditFragment fragment) {
        fragment.cancelPendingTask();
        fragment.binding.imageView.post(new EditNavigateTask(fragment));
    }

    /**
     * Dismisses the loading dialog only when one exists and is showing.
     */
    public void cancelPendingTask() {
        if (pendingTask != null && pendingTask.isShowing()) {
            pendingTask.dismiss();
        }
    }
}
