package com.rennelia.imagelibrary.view;

import app.background.editor.model.BackgroundItem;
import app.ui.filter.tools.AboutBinding;
import app.ui.filter.listeners.BitmapTarget;
import app.ui.listeners.DrawableTarget;
import app.ui.listeners.FilterApplyClickListener;
import app.ui.filter.listeners.FilterAdjustClickListener;
import app.image.editor.listeners.FilterCancelListener;
import app.ui.listeners.FilterClickListener;
import app.ui.filter.listeners.FilterItemClickListener;
import app.ui.listeners.FilterOpenClickListener;
import app.ui.listeners.FilterSaveTask;
import app.ui.listeners.FilterTouchListener;
import app.ui.filter.listeners.PendingLoad;
import app.ui.editor.listeners.SaveTestFileRunnable;
import $$Op2oo.op.op$2O2P.$$2P.ooppPOPp.$p_2;
import $$Op2oo.op.op$2O2P.PP.ppP$$$Oo2_2;
import $$Op2oo.op.op$2O2P.$$Op2oo_2;
import $$Op2oo.op.op$2O2P.$P$$$2_2;
import $$Op2oo.op.op$2O2P.pPPPP_2;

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

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.$2pP$;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.$pp;

/**
 * Filter picker around a GPUImageView. It shows a header row plus one row per filter item, and a
 * seek bar that passes intensity to the current processor.
 */
public class FilterLayout extends FrameLayout {
    public Callback callback;
    /**
     * Mutable copy made by setBitmap; null before the first call.
     */
    public Bitmap sourceBitmap;
    public BackgroundItem selectedItem;
    public GPUImageView imageView;
    public BubbleSeekBar seekBar;
    public FilterAdapter adapter;
    /**
     * Final and changed in place. Adapter positions are these indexes plus one.
     */
    public final List<BackgroundItem> filterItems = new ArrayList<>();
    /**
     * currentFilter and processor stay null until applyFilter runs. Both are replaced together
     * whenever the filter changes.
     */
    public $2pP$ currentFilter;
    public AboutBinding.FilterProcessor processor;
    public PendingLoad pendingLoad;

    public FilterLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FilterLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FilterLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * initView must run before setBitmap, because setBitmap uses adapter and imageView, which
     * initView creates.
     */
    public FilterLayout(@NonNull Context context, Bitmap bitmap) {
        super(context);
        initView(context);
        setBitmap(bitmap);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView(Context context) {
        // Inflation comes first; every findViewById below depends on the inflated layout.
        inflate(context, R.layout.layout_filter, this);

        imageView = findViewById(R.id.gpu_image_view);
        imageView.setScaleType(pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.$$Op2oo_2.ppo.CENTER_INSIDE);

        seekBar = findViewById(R.id.seekbar_filter);
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            // Nothing happens on release; intensity follows every progress change through
            // onProgressChanged instead.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // processor is null until applyFilter runs, so moving the bar before a filter is
                // chosen changes nothing.
                if (processor != null) {
                    AboutBinding.FilterProcessor.IntensityListener listener = processor.listener;
                    // The listener may be null. The imageView call below runs either way once a
                    // processor exists.
                    if (listener != null) listener.onIntensityChanged(progress);
                    imageView.$$Op2oo();
                }
            }
        });

        ImageView compareImage = findViewById(R.id.iv_compared);
        compareImage.setOnTouchListener(new FilterTouchListener(this));

        findViewById(R.id.ib_editor_close).setOnClickListener(new FilterCancelListener(this));

        findViewById(R.id.ib_editor_yes).setOnClickListener(new FilterClickListener(this, context));

        RecyclerView mirrorListView = findViewById(R.id.rv_mirror);
        SimpleItemAnimator itemAnimator =
                (SimpleItemAnimator) mirrorListView.getItemAnimator();

        // The animator can be null when none is set on the list.
        if (itemAnimator != null) {
            // Without change animations, notifyItemChanged rebinds the row in place instead of
            // cross-fading old and new content. The selection highlight then switches without a
            // flash.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new FilterAdapter(context, new BackgroundItem.OptionItemDiffCallback());
        mirrorListView.setAdapter(adapter);

        // Titles are read from string resources once, at construction. Rows appear in insertion
        // order after the header, so an item's adapter position is its list index plus one.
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
                AboutBinding.FilterType.LOOKUP_A_THREE);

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
                AboutBinding.FilterType.LOOKUP_M_ONE);
        addFilterItem(getContext().getString(R.string.text_filter_r_2),
                AboutBinding.FilterType.LOOKUP_M_TWO);
        addFilterItem(getContext().getString(R.string.text_filter_r_3),
                AboutBinding.FilterType.LOOKUP_M_THREE);
        addFilterItem(getContext().getString(R.string.text_filter_r_4),
                AboutBinding.FilterType.LOOKUP_M_FOUR);
        addFilterItem(getContext().getString(R.string.text_filter_r_5),
                AboutBinding.FilterType.LOOKUP_M_FIVE);

        // Submitted only after every item is added. The adapter counts rows from filterItems
        // directly.
        adapter.submitList(filterItems);
    }


    /**
     * Appends without checking for duplicates. The new row only shows after the adapter is
     * notified, which initView does through submitList.
     */
    public final void addFilterItem(String title, AboutBinding.FilterType type) {
        BackgroundItem item = new BackgroundItem(title, type);
        filterItems.add(item);
    }


    /**
     * Must run on a thread with a Looper, normally the main thread. new Handler() binds to the
     * calling thread's looper and throws if that thread has none. A null bitmap throws at copy.
     */
    public void setBitmap(Bitmap bitmap) {
        // The layout keeps its own mutable ARGB_8888 copy. The view and the rest of this class use
        // the copy, not the caller's bitmap.
        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Rows without an imageUrl draw sourceBitmap, so all rows are rebound for the new image.
        adapter.notifyDataSetChanged();

        // The aspect ratio comes from the original dimensions, e.g. 1080 × 1920 gives 0.5625. The
        // float cast matters: integer division would give 0 here.
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        imageView.setRatio(ratio);
        imageView.setImage(sourceBitmap);

        // FilterSaveTask runs on a pool thread rather than the caller's, and it receives a Handler
        // bound to the calling thread.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.submit(new FilterSaveTask(this, getContext(), new Handler()));

        // A default item of type NONE is created only when none exists, so a later bitmap keeps
        // the current selection.
        if (selectedItem == null) {
            selectedItem = new BackgroundItem();
            selectedItem.type = AboutBinding.FilterType.NONE;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The runnable runs on a new thread and keeps a reference to this layout until it
        // finishes, even though the view is already detached.
        new Thread(new SaveTestFileRunnable(this)).start();
    }

    /**
     * Static and synchronized on the class, so callers on different threads do not race on mkdirs.
     * Returns null for a null or empty path, or when the path cannot become a directory, for
     * example when a plain file already sits there.
     */
    public static synchronized File ensureDirectory(String directory) {
        if (TextUtils.isEmpty(directory)) return null;
        File dirFile = new File(directory);
        // isDirectory is checked first because mkdirs returns false for a directory that already
        // exists.
        if (dirFile.isDirectory() || dirFile.mkdirs()) {
            return dirFile;
        }
        return null;
    }

    // Adapter positions are shifted by one because of the header row.
    public static void selectItem(FilterLayout layout, int position) {
        // Position 0 is the header and only clears the current selection. A positive position
        // selects filterItems[position - 1], so position 3 selects index 2. A position past the
        // last row throws IndexOutOfBoundsException from get.
        if (layout.filterItems.isEmpty()) return;
        if (position > 0) {
            BackgroundItem current = null;
            // Only the first selected item is cleared. This keeps at most one item selected, as
            // long as every selection change goes through this method. The cleared row is
            // refreshed at adapter position i + 1, since the header takes position 0.
            for (int i = 0; i < layout.filterItems.size(); i++) {
                BackgroundItem item = layout.filterItems.get(i);
                if (item.selected) {
                    current = item;
                    current.selected = false;
                    int prevIndex = i + 1;
                    layout.adapter.notifyItemChanged(prevIndex);
                    break;
                }
            }

            int nextIndex = position - 1;
            BackgroundItem nextItem = layout.filterItems.get(nextIndex);
            // addFilterItem never stores null, so this check only matters for items put into
            // filterItems by other code.
            if (nextItem != null) nextItem.selected = true;
            // The new row is refreshed at the adapter position as passed, without the shift,
            // because callers already pass adapter positions.
            layout.adapter.notifyItemChanged(position);
            return;
        }
        // Header branch: the same clearing loop as above, leaving nothing selected.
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
     * The bar is hidden unconditionally, but shown only when a processor exists and reports itself
     * enabled. Before any applyFilter call it stays hidden.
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

    public static void applyFilter(FilterLayout layout, $2pP$ filter) {
        // The filter and processor are rebuilt only for a filter that is not equal to the current
        // one. Reapplying an equal filter keeps the existing processor and its intensity.
        if (layout.currentFilter == null || !layout.currentFilter.equals(filter)) {
            layout.currentFilter = filter;
            layout.imageView.setFilter(layout.currentFilter);
            layout.processor = new AboutBinding.FilterProcessor(filter);
            if (layout.processor.isEnabled()) {
                // The processor receives the bar's progress from before the reset to 100 below.
                layout.processor.setIntensity(layout.seekBar.getProgress());
            }
        }
        // This runs for new and repeated filters alike. The bar always ends at 100 and visible,
        // whether or not the processor is enabled.
        layout.seekBar.setProgress(100);
        layout.seekBar.setVisibility(VISIBLE);
    }

    /**
     * Each call decodes the lookup drawable again and returns a new object, so two calls for the
     * same type never share an instance. Types without a case, such as NONE, fall through to the
     * plain object at the end. A null type throws NullPointerException at the switch.
     */
    public final $2pP$ createFilter(AboutBinding.FilterType type) {
        switch (type) {
            case LOOKUP_BRIGHT:
                $pp effectBright = new $pp();
                effectBright.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bright)
                );
                return effectBright;
            case LOOKUP_STORY:
                $pp effectStory = new $pp();
                effectStory.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_story)
                );
                return effectStory;

            case LOOKUP_NATURA:
                $pp effectNatura = new $pp();
                effectNatura.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_natural)
                );
                return effectNatura;

            case LOOKUP_WARM:
                $pp effectWarm = new $pp();
                effectWarm.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_warm)
                );
                return effectWarm;

            case LOOKUP_DEW:
                $pp effectDew = new $pp();
                effectDew.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_dew)
                );
                return effectDew;

            case LOOKUP_GOLD:
                $pp effectGold = new $pp();
                effectGold.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_gold)
                );
                return effectGold;

            case LOOKUP_LOMO:
                $pp effectLomo = new $pp();
                effectLomo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lemo)
                );
                return effectLomo;

            case LOOKUP_PINK:
                $pp effectPink = new $pp();
                effectPink.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_pink)
                );
                return effectPink;

            case LOOKUP_GINKGO:
                $pp effectGinkgo = new $pp();
                effectGinkgo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ginkgo)
                );
                return effectGinkgo;

            case LOOKUP_VINTAGE:
                $pp effectVintage = new $pp();
                effectVintage.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_vintage)
                );
                return effectVintage;

            case LOOKUP_MEMO:
                $pp effectMemo = new $pp();
                effectMemo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_memo)
                );
                return effectMemo;

            case LOOKUP_LATTE:
                $pp effectLatte = new $pp();
                effectLatte.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_latte)
                );
                return effectLatte;

            case LOOKUP_TIME:
                $pp effectTime = new $pp();
                effectTime.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_time)
                );
                return effectTime;

            case LOOKUP_DARK:
                $pp effectDark = new $pp();
                effectDark.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_dark)
                );
                return effectDark;

            case LOOKUP_ANTIQUE:
                $pp effectAntique = new $pp();
                effectAntique.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_antique)
                );
                return effectAntique;

            case LOOKUP_GRAPE:
                $pp effectGrape = new $pp();
                effectGrape.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_grape)
                );
                return effectGrape;

            case LOOKUP_HARVEST:
                $pp effectHarvest = new $pp();
                effectHarvest.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_harvest)
                );
                return effectHarvest;

            case LOOKUP_CIRCUS:
                $pp effectCircus = new $pp();
                effectCircus.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_circus)
                );
                return effectCircus;

            case LOOKUP_COCOA:
                $pp effectCocoa = new $pp();
                effectCocoa.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_cocoa)
                );
                return effectCocoa;

            case LOOKUP_FL_ONE:
                $pp effectFlOne = new $pp();
                effectFlOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_1)
                );
                return effectFlOne;

            case LOOKUP_FL_TWO:
                $pp effectFlTwo = new $pp();
                effectFlTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_2)
                );
                return effectFlTwo;

            case LOOKUP_FL_THREE:
                $pp effectFlThree = new $pp();
                effectFlThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_3)
                );
                return effectFlThree;

            case LOOKUP_FL_FOUR:
                $pp effectFlFour = new $pp();
                effectFlFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_4)
                );
                return effectFlFour;

            case LOOKUP_FL_FIVE:
                $pp effectFlFive = new $pp();
                effectFlFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_fl_5)
                );
                return effectFlFive;

            case LOOKUP_CH_ONE:
                $pp effectChOne = new $pp();
                effectChOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_1)
                );
                return effectChOne;

            case LOOKUP_CH_TWO:
                $pp effectChTwo = new $pp();
                effectChTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_2)
                );
                return effectChTwo;

            case LOOKUP_CH_THREE:
                $pp effectChThree = new $pp();
                effectChThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_3)
                );
                return effectChThree;

            case LOOKUP_CH_FOUR:
                $pp effectChFour = new $pp();
                effectChFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_4)
                );
                return effectChFour;

            case LOOKUP_CH_FIVE:
                $pp effectChFive = new $pp();
                effectChFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_5)
                );
                return effectChFive;

            case LOOKUP_CH_SIX:
                $pp effectChSix = new $pp();
                effectChSix.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_6)
                );
                return effectChSix;

            case LOOKUP_CH_SEVEN:
                $pp effectChSeven = new $pp();
                effectChSeven.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_7)
                );
                return effectChSeven;

            case LOOKUP_LO_ONE:
                $pp effectLoOne = new $pp();
                effectLoOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_1)
                );
                return effectLoOne;

            case LOOKUP_LO_TWO:
                $pp effectLoTwo = new $pp();
                effectLoTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_2)
                );
                return effectLoTwo;

            case LOOKUP_LO_THREE:
                $pp effectLoThree = new $pp();
                effectLoThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_3)
                );
                return effectLoThree;

            case LOOKUP_LO_FOUR:
                $pp effectLoFour = new $pp();
                effectLoFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_4)
                );
                return effectLoFour;

            case LOOKUP_LO_FIVE:
                $pp effectLoFive = new $pp();
                effectLoFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_5)
                );
                return effectLoFive;

            case LOOKUP_LO_SIX:
                $pp effectLoSix = new $pp();
                effectLoSix.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_lo_6)
                );
                return effectLoSix;

            case LOOKUP_F_ONE:
                $pp effectFOne = new $pp();
                effectFOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_1)
                );
                return effectFOne;

            case LOOKUP_F_TWO:
                $pp effectFTwo = new $pp();
                effectFTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_2)
                );
                return effectFTwo;

            case LOOKUP_F_THREE:
                $pp effectFThree = new $pp();
                effectFThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_3)
                );
                return effectFThree;

            case LOOKUP_F_FOUR:
                $pp effectFFour = new $pp();
                effectFFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_4)
                );
                return effectFFour;

            case LOOKUP_F_FIVE:
                $pp effectFFive = new $pp();
                effectFFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_5)
                );
                return effectFFive;

            case LOOKUP_F_SIX:
                $pp effectFSix = new $pp();
                effectFSix.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_f_6)
                );
                return effectFSix;

            case LOOKUP_SE_ONE:
                $pp effectSeOne = new $pp();
                effectSeOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_1)
                );
                return effectSeOne;

            case LOOKUP_SE_TWO:
                $pp effectSeTwo = new $pp();
                effectSeTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_2)
                );
                return effectSeTwo;

            case LOOKUP_SE_THREE:
                $pp effectSeThree = new $pp();
                effectSeThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_3)
                );
                return effectSeThree;

            case LOOKUP_SE_FOUR:
                $pp effectSeFour = new $pp();
                effectSeFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_4)
                );
                return effectSeFour;

            case LOOKUP_SE_FIVE:
                $pp effectSeFive = new $pp();
                effectSeFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_5)
                );
                return effectSeFive;

            case LOOKUP_SE_SIX:
                $pp effectSeSix = new $pp();
                effectSeSix.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_se_6)
                );
                return effectSeSix;

            case LOOKUP_IK_ONE:
                $pp effectIkOne = new $pp();
                effectIkOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_1)
                );
                return effectIkOne;

            case LOOKUP_IK_TWO:
                $pp effectIkTwo = new $pp();
                effectIkTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_2)
                );
                return effectIkTwo;

            case LOOKUP_IK_THREE:
                $pp effectIkThree = new $pp();
                effectIkThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_3)
                );
                return effectIkThree;

            case LOOKUP_IK_FOUR:
                $pp effectIkFour = new $pp();
                effectIkFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_4)
                );
                return effectIkFour;

            case LOOKUP_IK_FIVE:
                $pp effectIkFive = new $pp();
                effectIkFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ik_5)
                );
                return effectIkFive;

            case LOOKUP_N_ONE:
                $pp effectNOne = new $pp();
                effectNOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_n_1)
                );
                return effectNOne;

            case LOOKUP_N_TWO:
                $pp effectNTwo = new $pp();
                effectNTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_n_2)
                );
                return effectNTwo;

            case LOOKUP_N_THREE:
                $pp effectNThree = new $pp();
                effectNThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_n_3)
                );
                return effectNThree;

            case LOOKUP_A_ONE:
                $pp effectA1 = new $pp();
                effectA1.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_1)
                );
                return effectA1;

            case LOOKUP_A_TWO:
                $pp effectA2 = new $pp();
                effectA2.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_2)
                );
                return effectA2;

            case LOOKUP_A_THREE:
                $pp effectA3 = new $pp();
                effectA3.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_3)
                );
                return effectA3;

            case LOOKUP_A_FOUR:
                $pp effectA4 = new $pp();
                effectA4.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_a_4)
                );
                return effectA4;

            case LOOKUP_D_ONE:
                $pp effectD1 = new $pp();
                effectD1.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_1)
                );
                return effectD1;

            case LOOKUP_D_TWO:
                $pp effectD2 = new $pp();
                effectD2.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_2)
                );
                return effectD2;

            case LOOKUP_D_THREE:
                $pp effectD3 = new $pp();
                effectD3.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_3)
                );
                return effectD3;

            case LOOKUP_D_FOUR:
                $pp effectD4 = new $pp();
                effectD4.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_4)
                );
                return effectD4;

            case LOOKUP_D_FIVE:
                $pp effectD5 = new $pp();
                effectD5.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_5)
                );
                return effectD5;

            case LOOKUP_D_SIX:
                $pp effectD6 = new $pp();
                effectD6.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_d_6)
                );
                return effectD6;

            case LOOKUP_D_SEVEN:
                $pp effectD7 = new $pp();
                effectD7.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_ch_7)
                );
                return effectD7;

            case LOOKUP_RM_ONE:
                $pp effectRM1 = new $pp();
                effectRM1.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_1)
                );
                return effectRM1;

            case LOOKUP_RM_TWO:
                $pp effectRM2 = new $pp();
                effectRM2.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_2)
                );
                return effectRM2;

            case LOOKUP_RM_THREE:
                $pp effectRM3 = new $pp();
                effectRM3.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_3)
                );
                return effectRM3;

            case LOOKUP_RM_FOUR:
                $pp effectRM4 = new $pp();
                effectRM4.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_4)
                );
                return effectRM4;

            case LOOKUP_RM_FIVE:
                $pp effectRM5 = new $pp();
                effectRM5.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_rm_5)
                );
                return effectRM5;

            case LOOKUP_BW_ONE:
                $pp effectBW1 = new $pp();
                effectBW1.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_1)
                );
                return effectBW1;

            case LOOKUP_BW_TWO:
                $pp effectBW2 = new $pp();
                effectBW2.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_2)
                );
                return effectBW2;

            case LOOKUP_BW_THREE:
                $pp effectBW3 = new $pp();
                effectBW3.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_3)
                );
                return effectBW3;

            case LOOKUP_BW_FOUR:
                $pp effectBW4 = new $pp();
                effectBW4.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_bw_4)
                );
                return effectBW4;

            case LOOKUP_ST_ONE:
                $pp effectST1 = new $pp();
                effectST1.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_1)
                );
                return effectST1;

            case LOOKUP_ST_TWO:
                $pp effectST2 = new $pp();
                effectST2.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_2)
                );
                return effectST2;

            case LOOKUP_ST_THREE:
                $pp effectST3 = new $pp();
                effectST3.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_3)
                );
                return effectST3;

            case LOOKUP_ST_FOUR:
                $pp effectST4 = new $pp();
                effectST4.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_4)
                );
                return effectST4;

            case LOOKUP_ST_FIVE:
                $pp effectST5 = new $pp();
                effectST5.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_st_5)
                );
                return effectST5;

            case LOOKUP_U_ONE:
                $pp effectsUOne = new $pp();
                effectsUOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_1)
                );
                return effectsUOne;

            case LOOKUP_U_TWO:
                $pp effectsUTwo = new $pp();
                effectsUTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_2)
                );
                return effectsUTwo;

            case LOOKUP_U_THREE:
                $pp effectsUThree = new $pp();
                effectsUThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_3)
                );
                return effectsUThree;

            case LOOKUP_U_FOUR:
                $pp effectsUFour = new $pp();
                effectsUFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_4)
                );
                return effectsUFour;

            case LOOKUP_U_FIVE:
                $pp effectsUFive = new $pp();
                effectsUFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_u_5)
                );
                return effectsUFive;

            case LOOKUP_B_ONE:
                $pp effectsBOne = new $pp();
                effectsBOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_1)
                );
                return effectsBOne;

            case LOOKUP_B_TWO:
                $pp effectsBTwo = new $pp();
                effectsBTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_2)
                );
                return effectsBTwo;

            case LOOKUP_B_THREE:
                $pp effectsBThree = new $pp();
                effectsBThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_3)
                );
                return effectsBThree;

            case LOOKUP_B_FOUR:
                $pp effectsBFour = new $pp();
                effectsBFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_4)
                );
                return effectsBFour;

            case LOOKUP_B_FIVE:
                $pp effectsBFive = new $pp();
                effectsBFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_b_5)
                );
                return effectsBFive;

            case LOOKUP_P_ONE:
                $pp effectsPOne = new $pp();
                effectsPOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_1)
                );
                return effectsPOne;

            case LOOKUP_P_TWO:
                $pp effectsPTwo = new $pp();
                effectsPTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_2)
                );
                return effectsPTwo;

            case LOOKUP_P_THREE:
                $pp effectsPThree = new $pp();
                effectsPThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_3)
                );
                return effectsPThree;

            case LOOKUP_P_FOUR:
                $pp effectsPFour = new $pp();
                effectsPFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_p_4)
                );
                return effectsPFour;

            case LOOKUP_M_ONE:
                $pp effectsMOne = new $pp();
                effectsMOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_1)
                );
                return effectsMOne;

            case LOOKUP_M_TWO:
                $pp effectsMTwo = new $pp();
                effectsMTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_2)
                );
                return effectsMTwo;

            case LOOKUP_M_THREE:
                $pp effectsMThree = new $pp();
                effectsMThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_3)
                );
                return effectsMThree;

            case LOOKUP_M_FOUR:
                $pp effectsMFour = new $pp();
                effectsMFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_4)
                );
                return effectsMFour;

            case LOOKUP_M_FIVE:
                $pp effectsMFive = new $pp();
                effectsMFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_m_5)
                );
                return effectsMFive;

            case LOOKUP_S_ONE:
                $pp effectsSOne = new $pp();
                effectsSOne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_1)
                );
                return effectsSOne;

            case LOOKUP_S_TWO:
                $pp effectsSTwo = new $pp();
                effectsSTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_2)
                );
                return effectsSTwo;

            case LOOKUP_S_THREE:
                $pp effectsSThree = new $pp();
                effectsSThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_3)
                );
                return effectsSThree;

            case LOOKUP_S_FOUR:
                $pp effectsSFour = new $pp();
                effectsSFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_s_4)
                );
                return effectsSFour;

            case LOOKUP_R_ONE:
                $pp effectsROne = new $pp();
                effectsROne.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_1)
                );
                return effectsROne;

            case LOOKUP_R_TWO:
                $pp effectsRTwo = new $pp();
                effectsRTwo.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_2)
                );
                return effectsRTwo;

            case LOOKUP_R_THREE:
                $pp effectsRThree = new $pp();
                effectsRThree.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_3)
                );
                return effectsRThree;

            case LOOKUP_R_FOUR:
                $pp effectsRFour = new $pp();
                effectsRFour.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_4)
                );
                return effectsRFour;

            case LOOKUP_R_FIVE:
                $pp effectsRFive = new $pp();
                effectsRFive.OP$op22pO(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filter_r_5)
                );
                return effectsRFive;
        }
        // Fallback for every type without a case above.
        return new $2pP$();

    }

    /**
     * Shared by the header and the filter rows. Only filter rows read these fields in
     * onBindViewHolder.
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
     * Row count and row data come from filterItems, not from the list held by ListAdapter. After
     * filterItems changes, only an explicit notify call makes the rows update.
     */
    public class FilterAdapter extends ListAdapter {
        public final Context context;
        public final FilterLayout filterLayout;

        /**
         * Keeps the enclosing layout so rows can read filterItems and sourceBitmap.
         */
        public FilterAdapter(Context context, @NonNull DiffUtil.ItemCallback<BackgroundItem> callback) {
            super(callback);
            filterLayout = FilterLayout.this;
            this.context = context;
        }

        // One extra row for the header at position 0.
        @Override
        public int getItemCount() {
            return filterLayout.filterItems.size() + 1;
        }

        /**
         * 100 marks the header row. Every other row gets the default type 0, so 100 must stay
         * distinct from it and must match the check in onCreateViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) return 100;
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // Header and filter rows inflate different layouts but share one holder class.
            if (viewType == 100) {
                view = LayoutInflater.from(context).inflate(R.layout.item_filter_header,
                        parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_filter,
                        parent, false);
            }
            return new com.rennelia.imagelibrary.view.FilterLayout.FilterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever returns FilterViewHolder, so this cast holds for header
            // and filter rows.
            FilterViewHolder viewHolder = (FilterViewHolder) holder;

            int viewType = getItemViewType(position);

            if (viewType == 100) {
                // Listeners are set again on every bind because holders are recycled between
                // positions. The position captured here is the one at bind time.
                viewHolder.itemView
                        .setOnClickListener(new FilterApplyClickListener(this, position));
            } else {
                // Filter rows are shifted by one for the header, so position 1 binds
                // filterItems[0].
                int i = position - 1;
                BackgroundItem item = filterLayout.filterItems.get(i);
                viewHolder.itemView
                        .setOnClickListener(new FilterItemClickListener(this, item, position));
                // Visibility is set in both directions so a recycled holder does not keep the
                // highlight of a previous row.
                viewHolder.backgroundView.setVisibility(item.selected ? VISIBLE : GONE);
                viewHolder.adjustView.setVisibility(item.selected ? VISIBLE : GONE);
                viewHolder.mirrorTitle.setText(item.title);
                String imageUrl = item.imageUrl;

                // The thumbnail target is 64dp converted to pixels. At density 3.0 this is 192 px.
                // The int cast drops fractions, so at 1.33125 the value 85.2 becomes 85.
                int m = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        64,
                        filterLayout.getResources().getDisplayMetrics()
                );

                // TextUtils.isEmpty treats null and "" alike, so a non-empty imageUrl is the only
                // case that skips the source bitmap.
                if (!TextUtils.isEmpty(imageUrl)) {
                    $$Op2oo_2.ppP$$$Oo2(viewHolder.mirrorView).$p(imageUrl).$p$o2$$o2(
                            new BitmapTarget(this, m, m, viewHolder));
                } else {
                    // Without an image url the source bitmap is shown as the thumbnail.
                    pPPPP_2 requestManager = $$Op2oo_2.ppP$$$Oo2(viewHolder.mirrorView);
                    // sourceBitmap stays null until setBitmap runs. setBitmap then calls
                    // notifyDataSetChanged, so these rows bind again with the image.
                    Bitmap lookupfilter = filterLayout.sourceBitmap;
                    $P$$$2_2 requestBuilder
                            = new $P$$$2_2(requestManager.$$ppo, requestManager,
                            Drawable.class, requestManager.$2pOpopP);
                    requestBuilder.o2POpPp = lookupfilter;
                    requestBuilder.p$oPOp = true;
                    requestBuilder.op$2O2P(ppP$$$Oo2_2.O$OPPp$P($p_2.op$2O2P)).$p$o2$$o2(
                            new DrawableTarget(this, m, m, viewHolder));
                }

                viewHolder.backgroundView.setOnClickListener(
                        new FilterOpenClickListener(this));
                viewHolder.adjustView.setOnClickListener(
                        new FilterAdjustClickListener(this)
                );

            }
        }
    }

    /**
     * Set through setCallback; the field stays null until then.
     */
    public interface Callback {
        void onConfirm(Bitmap bitmap);

        void onCancel();
    }
}
