/*
 * Shows a bitmap in a GPUImage preview, offers a scrolling list of lookup-table filters to pick
 * from, and uses a seek bar to change the chosen filter's intensity. Each constructor calls
 * initView, which inflates the layout, wires the buttons and seek bar, and fills filterItems in a
 * fixed order. After that, setBitmap must be called to give the preview and the thumbnails an
 * image. A row tap reaches the static helpers selectItem and applyFilter, with createFilter
 * turning a FilterType into a GPU filter. These helpers share state through the layout's public
 * fields. Adapter positions are one higher than indexes in filterItems, because position 0 is a
 * header row.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.BackgroundItem;
import app.ui.filter.tools.AboutBinding;
import app.ui.listeners.DrawableTarget;
import app.ui.listeners.FilterApplyClickListener;
import app.image.editor.listeners.FilterCancelListener;
import app.ui.listeners.FilterClickListener;
import app.ui.listeners.FilterItemClickListener;
import app.ui.listeners.FilterOpenClickListener;
import app.ui.listeners.FilterSaveTask;
import app.ui.listeners.FilterTouchListener;
import app.ui.listeners.LoadingDialog;
import app.ui.editor.listeners.SaveTestFileRunnable;
import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * A custom FrameLayout whose fields are all public. The static helpers below and the listener
 * objects built in initView each receive this layout and read or write those fields directly.
 */
public class FilterLayout extends FrameLayout {
    /**
     * Set through setCallback and null until then. The Callback interface at the end of this class
     * declares onConfirm with a Bitmap, and onCancel.
     */
    public Callback callback;
    /**
     * A mutable ARGB_8888 copy made by setBitmap, and null before it runs. The preview uses it,
     * and so do list rows that have no filePath of their own.
     */
    public Bitmap sourceBitmap;
    /**
     * setBitmap gives this a fresh item of type NONE only when it is still null. A later setBitmap
     * call keeps whatever selection is already stored.
     */
    public BackgroundItem selectedItem;
    /**
     * The GPU preview surface. initView sets its scale type, and setBitmap sets its aspect ratio
     * and image.
     */
    public GPUImageView imageView;
    /**
     * The intensity control. Its progress is forwarded to the current processor's listener.
     * applyFilter resets it to 100 and shows it, and toggleSeekBar hides or reveals it.
     */
    public BubbleSeekBar seekBar;
    public FilterAdapter adapter;
    /**
     * Final and filled only by addFilterItem. The row count comes from this list directly, so the
     * entry at index i is drawn at adapter position i + 1.
     */
    public final List<BackgroundItem> filterItems = new ArrayList<>();
    /**
     * The filter last set on imageView. applyFilter compares the incoming filter against it with
     * equals, so an equal filter does not rebuild the processor.
     */
    public GPUImageFilter currentFilter;
    /**
     * Rebuilt by applyFilter for each new filter. The seek bar listener and toggleSeekBar both
     * check it for null, so before the first applyFilter the bar does nothing and cannot be
     * toggled on.
     */
    public AboutBinding.FilterProcessor processor;
    public LoadingDialog pendingLoad;

    /**
     * Constructor for code. Like the two XML constructors below, it builds the whole view tree and
     * filter list through initView and leaves sourceBitmap null.
     */
    public FilterLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflation constructor used by layouts. The attributes go to FrameLayout only; initView reads
     * none of them.
     */
    public FilterLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FilterLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * initView must run before setBitmap here, because setBitmap uses the adapter and imageView
     * that initView assigns. Reversing the two calls would dereference null fields.
     */
    public FilterLayout(@NonNull Context context, Bitmap bitmap) {
        super(context);
        initView(context);
        setBitmap(bitmap);
    }

    /**
     * Inflates layout_filter into this view, finds the child views, attaches their listeners and
     * builds the filter rows. The lint suppression covers the setOnTouchListener call on the
     * compare image. filterItems is never cleared here, so a second call would append every entry
     * again.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView(Context context) {
        inflate(context, R.layout.layout_filter, this);

        imageView = findViewById(R.id.gpu_image_view);
        // CENTER_INSIDE keeps the whole image visible inside the preview instead of cropping it to
        // fill.
        imageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

        seekBar = findViewById(R.id.seekbar_filter);
        // Of the three callbacks, only onProgressChanged does any work. The preview therefore
        // updates while the thumb moves, not only when it is released.
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            // Release and final-position events are ignored. Any change made here would run in
            // addition to the live updates from onProgressChanged.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            // Receives the integer progress and passes it unchanged to the processor's
            // IntensityListener. Nothing happens while processor is null, that is, before
            // applyFilter has run once.
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (processor != null) {
                    AboutBinding.FilterProcessor.IntensityListener listener = processor.listener;
                    if (listener != null) listener.onIntensityChanged(progress);
                    // The render request sits inside the processor check but outside the listener
                    // check. A processor without a listener still triggers a redraw on every
                    // progress change.
                    imageView.requestRender();
                }
            }
        });

        // Uses a touch listener rather than a click listener, so FilterTouchListener sees press
        // and release as separate events on the compare image.
        ImageView compareImage = findViewById(R.id.iv_compared);
        compareImage.setOnTouchListener(new FilterTouchListener(this));

        // The close and confirm buttons each get a listener that holds this layout. Confirm also
        // receives the context passed to the constructor.
        findViewById(R.id.ib_editor_close).setOnClickListener(new FilterCancelListener(this));

        findViewById(R.id.ib_editor_yes).setOnClickListener(new FilterClickListener(this, context));

        RecyclerView mirrorListView = findViewById(R.id.rv_mirror);
        // getItemAnimator can return null when no animator is set on the list, which is why the
        // cast result is checked before use.
        SimpleItemAnimator itemAnimator =
                (SimpleItemAnimator) mirrorListView.getItemAnimator();

        if (itemAnimator != null) {
            // With change animations off, the notifyItemChanged calls in selectItem rebind the
            // affected rows in place, without the default cross-fade between old and new row
            // views.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // The diff callback is required by ListAdapter's constructor. However, getItemCount and
        // onBindViewHolder read filterItems directly rather than the submitted list.
        adapter = new FilterAdapter(context, new BackgroundItem.OptionItemDiffCallback());
        mirrorListView.setAdapter(adapter);

        // The order of these calls sets the row order. This first entry lands at index 0 and is
        // shown at adapter position 1, directly after the header. Each type needs a matching case
        // in createFilter.
        addFilterItem(getContext().getString(R.string.text_filter_bright),
                AboutBinding.FilterType.LOOKUP_BRIGHT);
        addFilterItem(getContext().getString(R.string.text_filter_story),
                AboutBinding.FilterType.LOOKUP_STORY);
        addFilterItem(getContext().getString(R.string.text_filter_natural),
                AboutBinding.FilterType.LOOKUP_NATURA);
        addFilterItem(getContext().getString(R.string.text_filter_warm),
                AboutBinding.FilterType.LOOKUP_WARM);
        addFilterItem(getContext().getString(R.string.text_filter_dew),
                AboutBinding.FilterType.LOOKUP_DEW);
        addFilterItem(getContext().getString(R.string.text_filter_gold),
                AboutBinding.FilterType.LOOKUP_GOLD);
        addFilterItem(getContext().getString(R.string.text_filter_lemo),
                AboutBinding.FilterType.LOOKUP_LOMO);
        addFilterItem(getContext().getString(R.string.text_filter_pink),
                AboutBinding.FilterType.LOOKUP_PINK);
        addFilterItem(getContext().getString(R.string.text_filter_ginkgo),
                AboutBinding.FilterType.LOOKUP_GINKGO);
        addFilterItem(getContext().getString(R.string.text_filter_vintage),
                AboutBinding.FilterType.LOOKUP_VINTAGE);
        addFilterItem(getContext().getString(R.string.text_filter_memo),
                AboutBinding.FilterType.LOOKUP_MEMO);
        addFilterItem(getContext().getString(R.string.text_filter_latte),
                AboutBinding.FilterType.LOOKUP_LATTE);
        addFilterItem(getContext().getString(R.string.text_filter_time),
                AboutBinding.FilterType.LOOKUP_TIME);
        addFilterItem(getContext().getString(R.string.text_filter_dark),
                AboutBinding.FilterType.LOOKUP_DARK);
        addFilterItem(getContext().getString(R.string.text_filter_antique),
                AboutBinding.FilterType.LOOKUP_ANTIQUE);
        addFilterItem(getContext().getString(R.string.text_filter_grape),
                AboutBinding.FilterType.LOOKUP_GRAPE);
        addFilterItem(getContext().getString(R.string.text_filter_harvest),
                AboutBinding.FilterType.LOOKUP_HARVEST);
        addFilterItem(getContext().getString(R.string.text_filter_circus),
                AboutBinding.FilterType.LOOKUP_CIRCUS);
        addFilterItem(getContext().getString(R.string.text_filter_cocoa),
                AboutBinding.FilterType.LOOKUP_COCOA);

        // The numbered groups from here on follow one pattern: a title string resource, plus a
        // type whose case in createFilter decodes the drawable with the same group and number.
        addFilterItem(getContext().getString(R.string.text_filter_fl_1),
                AboutBinding.FilterType.LOOKUP_FL_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_fl_2),
                AboutBinding.FilterType.LOOKUP_FL_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_fl_3),
                AboutBinding.FilterType.LOOKUP_FL_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_fl_4),
                AboutBinding.FilterType.LOOKUP_FL_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_fl_5),
                AboutBinding.FilterType.LOOKUP_FL_FIVE);

        addFilterItem(getContext().getString(R.string.text_filter_ch_1),
                AboutBinding.FilterType.LOOKUP_CH_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_ch_2),
                AboutBinding.FilterType.LOOKUP_CH_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_ch_3),
                AboutBinding.FilterType.LOOKUP_CH_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_ch_4),
                AboutBinding.FilterType.LOOKUP_CH_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_ch_5),
                AboutBinding.FilterType.LOOKUP_CH_FIVE);
        addFilterItem(getContext().getString(R.string.text_filter_ch_6),
                AboutBinding.FilterType.LOOKUP_CH_SIX);
        addFilterItem(getContext().getString(R.string.text_filter_ch_7),
                AboutBinding.FilterType.LOOKUP_CH_SEVEN);

        addFilterItem(getContext().getString(R.string.text_filter_lo_1),
                AboutBinding.FilterType.LOOKUP_LO_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_lo_2),
                AboutBinding.FilterType.LOOKUP_LO_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_lo_3),
                AboutBinding.FilterType.LOOKUP_LO_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_lo_4),
                AboutBinding.FilterType.LOOKUP_LO_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_lo_5),
                AboutBinding.FilterType.LOOKUP_LO_FIVE);
        addFilterItem(getContext().getString(R.string.text_filter_lo_6),
                AboutBinding.FilterType.LOOKUP_LO_SIX);

        addFilterItem(getContext().getString(R.string.text_filter_f_1),
                AboutBinding.FilterType.LOOKUP_F_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_f_2),
                AboutBinding.FilterType.LOOKUP_F_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_f_3),
                AboutBinding.FilterType.LOOKUP_F_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_f_4),
                AboutBinding.FilterType.LOOKUP_F_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_f_5),
                AboutBinding.FilterType.LOOKUP_F_FIVE);
        addFilterItem(getContext().getString(R.string.text_filter_f_6),
                AboutBinding.FilterType.LOOKUP_F_SIX);

        addFilterItem(getContext().getString(R.string.text_filter_se_1),
                AboutBinding.FilterType.LOOKUP_SE_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_se_2),
                AboutBinding.FilterType.LOOKUP_SE_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_se_3),
                AboutBinding.FilterType.LOOKUP_SE_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_se_4),
                AboutBinding.FilterType.LOOKUP_SE_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_se_5),
                AboutBinding.FilterType.LOOKUP_SE_FIVE);
        addFilterItem(getContext().getString(R.string.text_filter_se_6),
                AboutBinding.FilterType.LOOKUP_SE_SIX);

        addFilterItem(getContext().getString(R.string.text_filter_ik_1),
                AboutBinding.FilterType.LOOKUP_IK_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_ik_2),
                AboutBinding.FilterType.LOOKUP_IK_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_ik_3),
                AboutBinding.FilterType.LOOKUP_IK_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_ik_4),
                AboutBinding.FilterType.LOOKUP_IK_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_ik_5),
                AboutBinding.FilterType.LOOKUP_IK_FIVE);

        // The groups vary in size, from three entries here to seven in others. Together with the
        // 19 single entries above, initView adds 110 items in total.
        addFilterItem(getContext().getString(R.string.text_filter_n_1),
                AboutBinding.FilterType.LOOKUP_N_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_n_2),
                AboutBinding.FilterType.LOOKUP_N_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_n_3),
                AboutBinding.FilterType.LOOKUP_N_THREE);

        addFilterItem(getContext().getString(R.string.text_filter_a_1),
                AboutBinding.FilterType.LOOKUP_A_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_a_2),
                AboutBinding.FilterType.LOOKUP_A_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_a_3),
                AboutBinding.FilterType.LOOKUP_A_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_a_4),
                AboutBinding.FilterType.LOOKUP_A_FOUR);

        addFilterItem(getContext().getString(R.string.text_filter_d_1),
                AboutBinding.FilterType.LOOKUP_D_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_d_2),
                AboutBinding.FilterType.LOOKUP_D_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_d_3),
                AboutBinding.FilterType.LOOKUP_D_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_d_4),
                AboutBinding.FilterType.LOOKUP_D_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_d_5),
                AboutBinding.FilterType.LOOKUP_D_FIVE);
        addFilterItem(getContext().getString(R.string.text_filter_d_6),
                AboutBinding.FilterType.LOOKUP_D_SIX);
        addFilterItem(getContext().getString(R.string.text_filter_d_7),
                AboutBinding.FilterType.LOOKUP_D_SEVEN);

        addFilterItem(getContext().getString(R.string.text_filter_rm_1),
                AboutBinding.FilterType.LOOKUP_RM_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_rm_2),
                AboutBinding.FilterType.LOOKUP_RM_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_rm_3),
                AboutBinding.FilterType.LOOKUP_RM_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_rm_4),
                AboutBinding.FilterType.LOOKUP_RM_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_rm_5),
                AboutBinding.FilterType.LOOKUP_RM_FIVE);

        addFilterItem(getContext().getString(R.string.text_filter_bw_1),
                AboutBinding.FilterType.LOOKUP_BW_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_bw_2),
                AboutBinding.FilterType.LOOKUP_BW_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_bw_3),
                AboutBinding.FilterType.LOOKUP_BW_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_bw_4),
                AboutBinding.FilterType.LOOKUP_BW_FOUR);

        addFilterItem(getContext().getString(R.string.text_filter_st_1),
                AboutBinding.FilterType.LOOKUP_ST_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_st_2),
                AboutBinding.FilterType.LOOKUP_ST_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_st_3),
                AboutBinding.FilterType.LOOKUP_ST_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_st_4),
                AboutBinding.FilterType.LOOKUP_ST_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_st_5),
                AboutBinding.FilterType.LOOKUP_ST_FIVE);

        addFilterItem(getContext().getString(R.string.text_filter_u_1),
                AboutBinding.FilterType.LOOKUP_U_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_u_2),
                AboutBinding.FilterType.LOOKUP_U_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_u_3),
                AboutBinding.FilterType.LOOKUP_U_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_u_4),
                AboutBinding.FilterType.LOOKUP_U_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_u_5),
                AboutBinding.FilterType.LOOKUP_U_FIVE);

        addFilterItem(getContext().getString(R.string.text_filter_b_1),
                AboutBinding.FilterType.LOOKUP_B_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_b_2),
                AboutBinding.FilterType.LOOKUP_B_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_b_3),
                AboutBinding.FilterType.LOOKUP_B_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_b_4),
                AboutBinding.FilterType.LOOKUP_B_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_b_5),
                AboutBinding.FilterType.LOOKUP_B_FIVE);

        addFilterItem(getContext().getString(R.string.text_filter_p_1),
                AboutBinding.FilterType.LOOKUP_P_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_p_2),
                AboutBinding.FilterType.LOOKUP_P_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_p_3),
                AboutBinding.FilterType.LOOKUP_P_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_p_4),
                AboutBinding.FilterType.LOOKUP_P_FOUR);

        addFilterItem(getContext().getString(R.string.text_filter_m_1),
                AboutBinding.FilterType.LOOKUP_M_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_m_2),
                AboutBinding.FilterType.LOOKUP_M_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_m_3),
                AboutBinding.FilterType.LOOKUP_M_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_m_4),
                AboutBinding.FilterType.LOOKUP_M_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_m_5),
                AboutBinding.FilterType.LOOKUP_M_FIVE);

        addFilterItem(getContext().getString(R.string.text_filter_s_1),
                AboutBinding.FilterType.LOOKUP_S_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_s_2),
                AboutBinding.FilterType.LOOKUP_S_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_s_3),
                AboutBinding.FilterType.LOOKUP_S_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_s_4),
                AboutBinding.FilterType.LOOKUP_S_FOUR);

        addFilterItem(getContext().getString(R.string.text_filter_r_1),
                AboutBinding.FilterType.LOOKUP_R_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_r_2),
                AboutBinding.FilterType.LOOKUP_R_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_r_3),
                AboutBinding.FilterType.LOOKUP_R_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_r_4),
                AboutBinding.FilterType.LOOKUP_R_FOUR);
        // This last entry has index 109 and is shown at adapter position 110, which is the final
        // row of the 111 that getItemCount reports.
        addFilterItem(getContext().getString(R.string.text_filter_r_5),
                AboutBinding.FilterType.LOOKUP_R_FIVE);

        // The submitted list is the same instance as filterItems. Any later change to it must be
        // signalled with notify calls, as selectItem and setBitmap do.
        adapter.submitList(filterItems);
    }


    /**
     * Appends one row with no duplicate check, so adding the same type twice gives two rows with
     * the same filter. It does not notify the adapter; initView's submitList covers the rows added
     * before it.
     */
    public final void addFilterItem(String title, AboutBinding.FilterType type) {
        BackgroundItem item = new BackgroundItem(title, type);
        filterItems.add(item);
    }


    /**
     * The bitmap must be non-null, because copy and getWidth are called on it. Copying into a
     * mutable ARGB_8888 bitmap means the layout works on its own pixels, separate from the
     * caller's bitmap object.
     */
    public void setBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        adapter.notifyDataSetChanged();

        // The float cast comes before the division so the ratio keeps its fraction. For example,
        // 1200 by 800 gives 1.5f, whereas integer division would give 1.
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        imageView.setRatio(ratio);
        // The preview gets the copy, not the caller's bitmap, so the image shown is the same
        // object the list thumbnails load.
        imageView.setImage(sourceBitmap);

        // Each call creates a new cached thread pool and submits one FilterSaveTask to it. The
        // Handler with no arguments binds to the calling thread's Looper, so setBitmap must run on
        // a thread that has one, such as the main thread; otherwise the Handler constructor
        // throws.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.submit(new FilterSaveTask(this, getContext(), new Handler()));

        // Marks the starting state as no filter. Once any selection has been stored, it is left
        // untouched.
        if (selectedItem == null) {
            selectedItem = new BackgroundItem();
            selectedItem.type = AboutBinding.FilterType.NONE;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Calls super first, as View requires. Every detach then starts one new thread running
     * SaveTestFileRunnable with this layout, so a view attached and detached twice starts two
     * threads.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new Thread(new SaveTestFileRunnable(this)).start();
    }

    /**
     * Returns the directory as a File, creating it and any missing parents when needed. It returns
     * null for a null or empty path, and when mkdirs fails, for example when the path already
     * names a regular file. Being static synchronized, it locks on the class, so concurrent
     * callers run the check-and-create one at a time.
     */
    public static synchronized File ensureDirectory(String directory) {
        if (TextUtils.isEmpty(directory)) return null;
        File dirFile = new File(directory);
        if (dirFile.isDirectory() || dirFile.mkdirs()) {
            return dirFile;
        }
        return null;
    }

    // Adapter positions are shifted by one because of the header row.
    public static void selectItem(FilterLayout layout, int position) {
        // With an empty list there are no rows to change. A position greater than 0 maps to index
        // position - 1. Position 0 (the header) and any negative position, such as
        // RecyclerView.NO_POSITION, take the loop at the end instead, which only clears the
        // current selection.
        if (layout.filterItems.isEmpty()) return;
        if (position > 0) {
            BackgroundItem current = null;
            // Clears only the first selected item found, then stops. This keeps at most one row
            // selected, provided only this method sets the flag.
            for (int i = 0; i < layout.filterItems.size(); i++) {
                BackgroundItem item = layout.filterItems.get(i);
                if (item.selected) {
                    current = item;
                    current.selected = false;
                    int prevIndex = i + 1;
                    // Converts the list index back to an adapter position. For example, a
                    // selection at index 2 rebinds row 3.
                    layout.adapter.notifyItemChanged(prevIndex);
                    break;
                }
            }

            // For example, a tap at position 5 selects index 4. If index 2 was selected before,
            // rows 3 and 5 are rebound. Tapping the already selected row 5 clears and re-selects
            // index 4, and row 5 is notified twice. A position above the list size makes get throw
            // IndexOutOfBoundsException.
            int nextIndex = position - 1;
            BackgroundItem nextItem = layout.filterItems.get(nextIndex);
            if (nextItem != null) nextItem.selected = true;
            layout.adapter.notifyItemChanged(position);
            return;
        }
        // Header branch: removes the selection, rebinds that one row, and selects nothing in its
        // place.
        for (int i = 0; i < layout.filterItems.size(); i++) {
            BackgroundItem item = layout.filterItems.get(i);
            if (item.selected) {
                item.selected = false;
                int prevIndex = i + 1;
                layout.adapter.notifyItemChanged(prevIndex);
                break;
            }
        }
    }



    /**
     * Showing the bar needs a processor that reports isEnabled. Hiding needs only that the bar is
     * not GONE, so an INVISIBLE bar also ends up GONE.
     */
    public static void toggleSeekBar(FilterLayout layout) {
        if (layout.seekBar.getVisibility() == GONE) {
            if (layout.processor != null ? layout.processor.isEnabled() : false) {
                layout.seekBar.setVisibility(VISIBLE);
            }
        } else {
            layout.seekBar.setVisibility(GONE);
        }
    }

    /**
     * Builds a new FilterProcessor only when the incoming filter differs from currentFilter by
     * equals. An equal filter keeps the existing processor and its intensity.
     */
    public static void applyFilter(FilterLayout layout, GPUImageFilter filter) {
        if (layout.currentFilter == null || !layout.currentFilter.equals(filter)) {
            layout.currentFilter = filter;
            layout.imageView.setFilter(layout.currentFilter);
            layout.processor = new AboutBinding.FilterProcessor(filter);
            if (layout.processor.isEnabled()) {
                // The new processor gets the progress the bar has before the reset to 100 below. A
                // filter applied while the bar sits at 40 therefore starts with intensity 40.
                layout.processor.setIntensity(layout.seekBar.getProgress());
            }
        }
        // These two steps run on every call, even when the filter is unchanged. The bar is shown
        // here whether or not the processor is enabled, unlike in toggleSeekBar.
        layout.seekBar.setProgress(100);
        layout.seekBar.setVisibility(VISIBLE);
    }

    /**
     * Maps a FilterType to a new GPUImageLookupFilter, whose lookup table is decoded from a
     * drawable on every call with no caching, so repeated calls decode the resource again. Passing
     * a null type makes the switch throw NullPointerException.
     */
    public final GPUImageFilter createFilter(AboutBinding.FilterType type) {
        switch (type) {
            // Every case follows the same steps: create the filter, decode the table bitmap,
            // attach it, and return. Returning from each case means no case falls through to the
            // next.
            case LOOKUP_BRIGHT:
                GPUImageLookupFilter effectBright = new GPUImageLookupFilter();
                effectBright.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bright)
                );
                return effectBright;
            case LOOKUP_STORY:
                GPUImageLookupFilter effectStory = new GPUImageLookupFilter();
                effectStory.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_story)
                );
                return effectStory;

            case LOOKUP_NATURA:
                GPUImageLookupFilter effectNatura = new GPUImageLookupFilter();
                effectNatura.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_natural)
                );
                return effectNatura;

            case LOOKUP_WARM:
                GPUImageLookupFilter effectWarm = new GPUImageLookupFilter();
                effectWarm.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_warm)
                );
                return effectWarm;

            case LOOKUP_DEW:
                GPUImageLookupFilter effectDew = new GPUImageLookupFilter();
                effectDew.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_dew)
                );
                return effectDew;

            case LOOKUP_GOLD:
                GPUImageLookupFilter effectGold = new GPUImageLookupFilter();
                effectGold.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_gold)
                );
                return effectGold;

            case LOOKUP_LOMO:
                GPUImageLookupFilter effectLomo = new GPUImageLookupFilter();
                effectLomo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lemo)
                );
                return effectLomo;

            case LOOKUP_PINK:
                GPUImageLookupFilter effectPink = new GPUImageLookupFilter();
                effectPink.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_pink)
                );
                return effectPink;

            case LOOKUP_GINKGO:
                GPUImageLookupFilter effectGinkgo = new GPUImageLookupFilter();
                effectGinkgo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ginkgo)
                );
                return effectGinkgo;

            case LOOKUP_VINTAGE:
                GPUImageLookupFilter effectVintage = new GPUImageLookupFilter();
                effectVintage.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_vintage)
                );
                return effectVintage;

            case LOOKUP_MEMO:
                GPUImageLookupFilter effectMemo = new GPUImageLookupFilter();
                effectMemo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_memo)
                );
                return effectMemo;

            case LOOKUP_LATTE:
                GPUImageLookupFilter effectLatte = new GPUImageLookupFilter();
                effectLatte.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_latte)
                );
                return effectLatte;

            case LOOKUP_TIME:
                GPUImageLookupFilter effectTime = new GPUImageLookupFilter();
                effectTime.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_time)
                );
                return effectTime;

            case LOOKUP_DARK:
                GPUImageLookupFilter effectDark = new GPUImageLookupFilter();
                effectDark.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_dark)
                );
                return effectDark;

            case LOOKUP_ANTIQUE:
                GPUImageLookupFilter effectAntique = new GPUImageLookupFilter();
                effectAntique.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_antique)
                );
                return effectAntique;

            case LOOKUP_GRAPE:
                GPUImageLookupFilter effectGrape = new GPUImageLookupFilter();
                effectGrape.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_grape)
                );
                return effectGrape;

            case LOOKUP_HARVEST:
                GPUImageLookupFilter effectHarvest = new GPUImageLookupFilter();
                effectHarvest.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_harvest)
                );
                return effectHarvest;

            case LOOKUP_CIRCUS:
                GPUImageLookupFilter effectCircus = new GPUImageLookupFilter();
                effectCircus.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_circus)
                );
                return effectCircus;

            case LOOKUP_COCOA:
                GPUImageLookupFilter effectCocoa = new GPUImageLookupFilter();
                effectCocoa.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_cocoa)
                );
                return effectCocoa;

            // From here the drawable names follow the type's group and number; for instance,
            // LOOKUP_FL_THREE reads filter_fl_3.
            case LOOKUP_FL_ONE:
                GPUImageLookupFilter effectFlOne = new GPUImageLookupFilter();
                effectFlOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_1)
                );
                return effectFlOne;

            case LOOKUP_FL_TWO:
                GPUImageLookupFilter effectFlTwo = new GPUImageLookupFilter();
                effectFlTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_2)
                );
                return effectFlTwo;

            case LOOKUP_FL_THREE:
                GPUImageLookupFilter effectFlThree = new GPUImageLookupFilter();
                effectFlThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_3)
                );
                return effectFlThree;

            case LOOKUP_FL_FOUR:
                GPUImageLookupFilter effectFlFour = new GPUImageLookupFilter();
                effectFlFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_4)
                );
                return effectFlFour;

            case LOOKUP_FL_FIVE:
                GPUImageLookupFilter effectFlFive = new GPUImageLookupFilter();
                effectFlFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_5)
                );
                return effectFlFive;

            case LOOKUP_CH_ONE:
                GPUImageLookupFilter effectChOne = new GPUImageLookupFilter();
                effectChOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_1)
                );
                return effectChOne;

            case LOOKUP_CH_TWO:
                GPUImageLookupFilter effectChTwo = new GPUImageLookupFilter();
                effectChTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_2)
                );
                return effectChTwo;

            case LOOKUP_CH_THREE:
                GPUImageLookupFilter effectChThree = new GPUImageLookupFilter();
                effectChThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_3)
                );
                return effectChThree;

            case LOOKUP_CH_FOUR:
                GPUImageLookupFilter effectChFour = new GPUImageLookupFilter();
                effectChFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_4)
                );
                return effectChFour;

            case LOOKUP_CH_FIVE:
                GPUImageLookupFilter effectChFive = new GPUImageLookupFilter();
                effectChFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_5)
                );
                return effectChFive;

            case LOOKUP_CH_SIX:
                GPUImageLookupFilter effectChSix = new GPUImageLookupFilter();
                effectChSix.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_6)
                );
                return effectChSix;

            case LOOKUP_CH_SEVEN:
                GPUImageLookupFilter effectChSeven = new GPUImageLookupFilter();
                effectChSeven.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_7)
                );
                return effectChSeven;

            case LOOKUP_LO_ONE:
                GPUImageLookupFilter effectLoOne = new GPUImageLookupFilter();
                effectLoOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_1)
                );
                return effectLoOne;

            case LOOKUP_LO_TWO:
                GPUImageLookupFilter effectLoTwo = new GPUImageLookupFilter();
                effectLoTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_2)
                );
                return effectLoTwo;

            case LOOKUP_LO_THREE:
                GPUImageLookupFilter effectLoThree = new GPUImageLookupFilter();
                effectLoThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_3)
                );
                return effectLoThree;

            case LOOKUP_LO_FOUR:
                GPUImageLookupFilter effectLoFour = new GPUImageLookupFilter();
                effectLoFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_4)
                );
                return effectLoFour;

            case LOOKUP_LO_FIVE:
                GPUImageLookupFilter effectLoFive = new GPUImageLookupFilter();
                effectLoFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_5)
                );
                return effectLoFive;

            case LOOKUP_LO_SIX:
                GPUImageLookupFilter effectLoSix = new GPUImageLookupFilter();
                effectLoSix.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_6)
                );
                return effectLoSix;

            case LOOKUP_F_ONE:
                GPUImageLookupFilter effectFOne = new GPUImageLookupFilter();
                effectFOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_1)
                );
                return effectFOne;

            case LOOKUP_F_TWO:
                GPUImageLookupFilter effectFTwo = new GPUImageLookupFilter();
                effectFTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_2)
                );
                return effectFTwo;

            case LOOKUP_F_THREE:
                GPUImageLookupFilter effectFThree = new GPUImageLookupFilter();
                effectFThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_3)
                );
                return effectFThree;

            case LOOKUP_F_FOUR:
                GPUImageLookupFilter effectFFour = new GPUImageLookupFilter();
                effectFFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_4)
                );
                return effectFFour;

            case LOOKUP_F_FIVE:
                GPUImageLookupFilter effectFFive = new GPUImageLookupFilter();
                effectFFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_5)
                );
                return effectFFive;

            case LOOKUP_F_SIX:
                GPUImageLookupFilter effectFSix = new GPUImageLookupFilter();
                effectFSix.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_6)
                );
                return effectFSix;

            case LOOKUP_SE_ONE:
                GPUImageLookupFilter effectSeOne = new GPUImageLookupFilter();
                effectSeOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_1)
                );
                return effectSeOne;

            case LOOKUP_SE_TWO:
                GPUImageLookupFilter effectSeTwo = new GPUImageLookupFilter();
                effectSeTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_2)
                );
                return effectSeTwo;

            case LOOKUP_SE_THREE:
                GPUImageLookupFilter effectSeThree = new GPUImageLookupFilter();
                effectSeThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_3)
                );
                return effectSeThree;

            case LOOKUP_SE_FOUR:
                GPUImageLookupFilter effectSeFour = new GPUImageLookupFilter();
                effectSeFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_4)
                );
                return effectSeFour;

            case LOOKUP_SE_FIVE:
                GPUImageLookupFilter effectSeFive = new GPUImageLookupFilter();
                effectSeFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_5)
                );
                return effectSeFive;

            case LOOKUP_SE_SIX:
                GPUImageLookupFilter effectSeSix = new GPUImageLookupFilter();
                effectSeSix.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_6)
                );
                return effectSeSix;

            case LOOKUP_IK_ONE:
                GPUImageLookupFilter effectIkOne = new GPUImageLookupFilter();
                effectIkOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_1)
                );
                return effectIkOne;

            case LOOKUP_IK_TWO:
                GPUImageLookupFilter effectIkTwo = new GPUImageLookupFilter();
                effectIkTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_2)
                );
                return effectIkTwo;

            case LOOKUP_IK_THREE:
                GPUImageLookupFilter effectIkThree = new GPUImageLookupFilter();
                effectIkThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_3)
                );
                return effectIkThree;

            case LOOKUP_IK_FOUR:
                GPUImageLookupFilter effectIkFour = new GPUImageLookupFilter();
                effectIkFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_4)
                );
                return effectIkFour;

            case LOOKUP_IK_FIVE:
                GPUImageLookupFilter effectIkFive = new GPUImageLookupFilter();
                effectIkFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_5)
                );
                return effectIkFive;

            case LOOKUP_N_ONE:
                GPUImageLookupFilter effectNOne = new GPUImageLookupFilter();
                effectNOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_n_1)
                );
                return effectNOne;

            case LOOKUP_N_TWO:
                GPUImageLookupFilter effectNTwo = new GPUImageLookupFilter();
                effectNTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_n_2)
                );
                return effectNTwo;

            case LOOKUP_N_THREE:
                GPUImageLookupFilter effectNThree = new GPUImageLookupFilter();
                effectNThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_n_3)
                );
                return effectNThree;

            // As in the other cases, the returned filter owns a freshly decoded bitmap. Picking
            // the same entry twice gives two distinct filter objects.
            case LOOKUP_A_ONE:
                GPUImageLookupFilter effectA1 = new GPUImageLookupFilter();
                effectA1.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_1)
                );
                return effectA1;

            case LOOKUP_A_TWO:
                GPUImageLookupFilter effectA2 = new GPUImageLookupFilter();
                effectA2.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_2)
                );
                return effectA2;

            case LOOKUP_A_THREE:
                GPUImageLookupFilter effectA3 = new GPUImageLookupFilter();
                effectA3.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_3)
                );
                return effectA3;

            case LOOKUP_A_FOUR:
                GPUImageLookupFilter effectA4 = new GPUImageLookupFilter();
                effectA4.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_4)
                );
                return effectA4;

            case LOOKUP_D_ONE:
                GPUImageLookupFilter effectD1 = new GPUImageLookupFilter();
                effectD1.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_1)
                );
                return effectD1;

            case LOOKUP_D_TWO:
                GPUImageLookupFilter effectD2 = new GPUImageLookupFilter();
                effectD2.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_2)
                );
                return effectD2;

            case LOOKUP_D_THREE:
                GPUImageLookupFilter effectD3 = new GPUImageLookupFilter();
                effectD3.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_3)
                );
                return effectD3;

            case LOOKUP_D_FOUR:
                GPUImageLookupFilter effectD4 = new GPUImageLookupFilter();
                effectD4.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_4)
                );
                return effectD4;

            case LOOKUP_D_FIVE:
                GPUImageLookupFilter effectD5 = new GPUImageLookupFilter();
                effectD5.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_5)
                );
                return effectD5;

            case LOOKUP_D_SIX:
                GPUImageLookupFilter effectD6 = new GPUImageLookupFilter();
                effectD6.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_6)
                );
                return effectD6;

            case LOOKUP_D_SEVEN:
                GPUImageLookupFilter effectD7 = new GPUImageLookupFilter();
                effectD7.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_7)
                );
                return effectD7;

            case LOOKUP_RM_ONE:
                GPUImageLookupFilter effectRM1 = new GPUImageLookupFilter();
                effectRM1.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_1)
                );
                return effectRM1;

            case LOOKUP_RM_TWO:
                GPUImageLookupFilter effectRM2 = new GPUImageLookupFilter();
                effectRM2.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_2)
                );
                return effectRM2;

            case LOOKUP_RM_THREE:
                GPUImageLookupFilter effectRM3 = new GPUImageLookupFilter();
                effectRM3.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_3)
                );
                return effectRM3;

            case LOOKUP_RM_FOUR:
                GPUImageLookupFilter effectRM4 = new GPUImageLookupFilter();
                effectRM4.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_4)
                );
                return effectRM4;

            case LOOKUP_RM_FIVE:
                GPUImageLookupFilter effectRM5 = new GPUImageLookupFilter();
                effectRM5.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_5)
                );
                return effectRM5;

            case LOOKUP_BW_ONE:
                GPUImageLookupFilter effectBW1 = new GPUImageLookupFilter();
                effectBW1.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_1)
                );
                return effectBW1;

            case LOOKUP_BW_TWO:
                GPUImageLookupFilter effectBW2 = new GPUImageLookupFilter();
                effectBW2.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_2)
                );
                return effectBW2;

            case LOOKUP_BW_THREE:
                GPUImageLookupFilter effectBW3 = new GPUImageLookupFilter();
                effectBW3.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_3)
                );
                return effectBW3;

            case LOOKUP_BW_FOUR:
                GPUImageLookupFilter effectBW4 = new GPUImageLookupFilter();
                effectBW4.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_4)
                );
                return effectBW4;

            case LOOKUP_ST_ONE:
                GPUImageLookupFilter effectST1 = new GPUImageLookupFilter();
                effectST1.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_1)
                );
                return effectST1;

            case LOOKUP_ST_TWO:
                GPUImageLookupFilter effectST2 = new GPUImageLookupFilter();
                effectST2.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_2)
                );
                return effectST2;

            case LOOKUP_ST_THREE:
                GPUImageLookupFilter effectST3 = new GPUImageLookupFilter();
                effectST3.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_3)
                );
                return effectST3;

            case LOOKUP_ST_FOUR:
                GPUImageLookupFilter effectST4 = new GPUImageLookupFilter();
                effectST4.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_4)
                );
                return effectST4;

            case LOOKUP_ST_FIVE:
                GPUImageLookupFilter effectST5 = new GPUImageLookupFilter();
                effectST5.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_5)
                );
                return effectST5;

            // Only the local variable naming changes from this group on; the steps are the same as
            // in the cases above.
            case LOOKUP_U_ONE:
                GPUImageLookupFilter effectsUOne = new GPUImageLookupFilter();
                effectsUOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_1)
                );
                return effectsUOne;

            case LOOKUP_U_TWO:
                GPUImageLookupFilter effectsUTwo = new GPUImageLookupFilter();
                effectsUTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_2)
                );
                return effectsUTwo;

            case LOOKUP_U_THREE:
                GPUImageLookupFilter effectsUThree = new GPUImageLookupFilter();
                effectsUThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_3)
                );
                return effectsUThree;

            case LOOKUP_U_FOUR:
                GPUImageLookupFilter effectsUFour = new GPUImageLookupFilter();
                effectsUFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_4)
                );
                return effectsUFour;

            case LOOKUP_U_FIVE:
                GPUImageLookupFilter effectsUFive = new GPUImageLookupFilter();
                effectsUFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_5)
                );
                return effectsUFive;

            case LOOKUP_B_ONE:
                GPUImageLookupFilter effectsBOne = new GPUImageLookupFilter();
                effectsBOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_1)
                );
                return effectsBOne;

            case LOOKUP_B_TWO:
                GPUImageLookupFilter effectsBTwo = new GPUImageLookupFilter();
                effectsBTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_2)
                );
                return effectsBTwo;

            case LOOKUP_B_THREE:
                GPUImageLookupFilter effectsBThree = new GPUImageLookupFilter();
                effectsBThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_3)
                );
                return effectsBThree;

            case LOOKUP_B_FOUR:
                GPUImageLookupFilter effectsBFour = new GPUImageLookupFilter();
                effectsBFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_4)
                );
                return effectsBFour;

            case LOOKUP_B_FIVE:
                GPUImageLookupFilter effectsBFive = new GPUImageLookupFilter();
                effectsBFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_5)
                );
                return effectsBFive;

            case LOOKUP_P_ONE:
                GPUImageLookupFilter effectsPOne = new GPUImageLookupFilter();
                effectsPOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_1)
                );
                return effectsPOne;

            case LOOKUP_P_TWO:
                GPUImageLookupFilter effectsPTwo = new GPUImageLookupFilter();
                effectsPTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_2)
                );
                return effectsPTwo;

            case LOOKUP_P_THREE:
                GPUImageLookupFilter effectsPThree = new GPUImageLookupFilter();
                effectsPThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_3)
                );
                return effectsPThree;

            case LOOKUP_P_FOUR:
                GPUImageLookupFilter effectsPFour = new GPUImageLookupFilter();
                effectsPFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_4)
                );
                return effectsPFour;

            case LOOKUP_M_ONE:
                GPUImageLookupFilter effectsMOne = new GPUImageLookupFilter();
                effectsMOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_1)
                );
                return effectsMOne;

            case LOOKUP_M_TWO:
                GPUImageLookupFilter effectsMTwo = new GPUImageLookupFilter();
                effectsMTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_2)
                );
                return effectsMTwo;

            case LOOKUP_M_THREE:
                GPUImageLookupFilter effectsMThree = new GPUImageLookupFilter();
                effectsMThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_3)
                );
                return effectsMThree;

            case LOOKUP_M_FOUR:
                GPUImageLookupFilter effectsMFour = new GPUImageLookupFilter();
                effectsMFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_4)
                );
                return effectsMFour;

            case LOOKUP_M_FIVE:
                GPUImageLookupFilter effectsMFive = new GPUImageLookupFilter();
                effectsMFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_5)
                );
                return effectsMFive;

            case LOOKUP_S_ONE:
                GPUImageLookupFilter effectsSOne = new GPUImageLookupFilter();
                effectsSOne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_1)
                );
                return effectsSOne;

            case LOOKUP_S_TWO:
                GPUImageLookupFilter effectsSTwo = new GPUImageLookupFilter();
                effectsSTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_2)
                );
                return effectsSTwo;

            case LOOKUP_S_THREE:
                GPUImageLookupFilter effectsSThree = new GPUImageLookupFilter();
                effectsSThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_3)
                );
                return effectsSThree;

            case LOOKUP_S_FOUR:
                GPUImageLookupFilter effectsSFour = new GPUImageLookupFilter();
                effectsSFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_4)
                );
                return effectsSFour;

            case LOOKUP_R_ONE:
                GPUImageLookupFilter effectsROne = new GPUImageLookupFilter();
                effectsROne.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_1)
                );
                return effectsROne;

            case LOOKUP_R_TWO:
                GPUImageLookupFilter effectsRTwo = new GPUImageLookupFilter();
                effectsRTwo.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_2)
                );
                return effectsRTwo;

            case LOOKUP_R_THREE:
                GPUImageLookupFilter effectsRThree = new GPUImageLookupFilter();
                effectsRThree.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_3)
                );
                return effectsRThree;

            case LOOKUP_R_FOUR:
                GPUImageLookupFilter effectsRFour = new GPUImageLookupFilter();
                effectsRFour.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_4)
                );
                return effectsRFour;

            // Last case. A type added to FilterType without a case here reaches the default return
            // below.
            case LOOKUP_R_FIVE:
                GPUImageLookupFilter effectsRFive = new GPUImageLookupFilter();
                effectsRFive.setBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_5)
                );
                return effectsRFive;
        }
        // Types with no case, such as NONE, get a plain GPUImageFilter, which draws the image
        // without a colour lookup.
        return new GPUImageFilter();

    }

    /**
     * One holder class for both view types. onBindViewHolder touches its four child views only for
     * filter rows, never for the header.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView mirrorView;
        public ImageView backgroundView;
        public ImageView adjustView;
        public TextView mirrorTitle;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            mirrorView = itemView.findViewById(R.id.iv_mirror);
            backgroundView = itemView.findViewById(R.id.iv_filter_background);
            adjustView = itemView.findViewById(R.id.iv_adjust);
            mirrorTitle = itemView.findViewById(R.id.tv_mirror);
        }
    }

    /**
     * An inner class, so each adapter is tied to the layout that created it. It extends
     * ListAdapter without type arguments, and it binds rows from filterItems rather than from the
     * list held by the ListAdapter.
     */
    public class FilterAdapter extends ListAdapter {
        public final Context context;
        public final FilterLayout filterLayout;

        public FilterAdapter(Context context, @NonNull DiffUtil.ItemCallback<BackgroundItem> callback) {
            super(callback);
            // Stores the enclosing layout in an explicit field, so the listener objects given this
            // adapter have a reference through which they can reach the layout.
            filterLayout = FilterLayout.this;
            this.context = context;
        }

        // One extra row for the header at position 0.
        @Override
        public int getItemCount() {
            // With the 110 entries added in initView, this returns 111.
            return filterLayout.filterItems.size() + 1;
        }

        /**
         * Position 0 gets the header type, 100. Every other position uses the base Adapter's
         * default type, 0, so filter rows share one type and can reuse each other's holders.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) return 100;
            return super.getItemViewType(position);
        }

        /**
         * Chooses the row layout by view type and does not attach it to the parent; RecyclerView
         * attaches it itself. Any type other than 100 gets the filter row layout.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == 100) {
                view = LayoutInflater.from(context).inflate(R.layout.item_filter_header,
                        parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_filter,
                        parent, false);
            }
            return new com.rennelia.imagelibrary.view.FilterLayout.FilterViewHolder(view);
        }

        /**
         * Sets click handling and content for the row at this position. Because rows are recycled,
         * every filter row sets all of its views on each bind so that no values remain from the
         * item it showed before.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FilterViewHolder viewHolder = (FilterViewHolder) holder;

            int viewType = getItemViewType(position);

            if (viewType == 100) {
                // The header only receives a click listener with its position, 0, and shows no
                // item data.
                viewHolder.itemView
                        .setOnClickListener(new FilterApplyClickListener(this, position));
            } else {
                // Undoes the header offset: position 1 reads index 0, and position 110 reads index
                // 109.
                int i = position - 1;
                BackgroundItem item = filterLayout.filterItems.get(i);
                viewHolder.itemView
                        .setOnClickListener(new FilterItemClickListener(this, item, position));
                // The two overlay views follow the selection flag, so only the selected row shows
                // them. selectItem's notifyItemChanged calls are what bring these lines to run
                // again.
                viewHolder.backgroundView.setVisibility(item.selected ? VISIBLE : GONE);
                viewHolder.adjustView.setVisibility(item.selected ? VISIBLE : GONE);
                viewHolder.mirrorTitle.setText(item.title);
                String imageUrl = item.filePath;

                // Converts 64 dp to pixels for a square thumbnail; the int cast truncates. For
                // example, a density of 2.75 gives 176 pixels.
                int m = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        64,
                        filterLayout.getResources().getDisplayMetrics()
                );

                // A non-empty filePath is loaded through Glide into a DrawableTarget that is given
                // this adapter, the size and the holder.
                if (!TextUtils.isEmpty(imageUrl)) {
                    Glide.with(viewHolder.mirrorView).load(imageUrl).into(
                            new DrawableTarget(this, m, m, viewHolder));
                } else {
                    // Without an image url the source bitmap is shown as the thumbnail.
                    // sourceBitmap stays null until setBitmap runs. setBitmap then calls
                    // notifyDataSetChanged, so these rows bind again with the image.
                    Bitmap lookupfilter = filterLayout.sourceBitmap;
                    // load(Bitmap) skips the disk cache, as a bitmap has no source to cache.
                    Glide.with(viewHolder.mirrorView).load(lookupfilter).into(
                            new DrawableTarget(this, m, m, viewHolder));
                }

                // Each of the two views gets its own FilterOpenClickListener instance. Both views
                // are GONE on rows that are not selected, so clicks only reach them on the
                // selected row.
                viewHolder.backgroundView.setOnClickListener(
                        new FilterOpenClickListener(this));
                viewHolder.adjustView.setOnClickListener(
                        new FilterOpenClickListener(this)
                );

            }
        }
    }

    /**
     * Implemented by the host and passed in through setCallback. onConfirm carries a bitmap, while
     * onCancel carries nothing.
     */
    public interface Callback {
        void onConfirm(Bitmap bitmap);

        void onCancel();
    }
}
