/*
 * Shows a looping pager with a row of page dots. The constructor builds the ViewPager and the dot
 * row. setAdapter jumps to the adapter's middle start position and builds one dot per real page,
 * and every page selection recolours the dots. resume and pause post and cancel mPlayTask on a
 * main-thread handler. Page clicks come back from the adapter through onPageClick with the real
 * index.
 */
package qcom.common.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Looping image pager: a ViewPager with a row of page dots, turning pages every playDelay ms while
 * playing. Clicks on a page reach the OnBannerClickListener with the page's real index.
 */
public class BannerView extends RelativeLayout {

    /** Dot row placement for setHintGravity. */
    public static final int HINT_LEFT = 0;
    public static final int HINT_CENTER = 1;
    public static final int HINT_RIGHT = 2;

    private final ViewPager mViewPager;
    private final LinearLayout mHintView;
    /**
     * Bound to the main looper, so the play task always moves the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AbsLoopPagerAdapter mAdapter;
    private OnBannerClickListener mClickListener;
    private int mPlayDelay;
    private boolean mPlaying;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            // The chain stops without reposting once pause clears mPlaying, or when there is no
            // adapter or at most one real page.
            if (!mPlaying || mAdapter == null || mAdapter.getRealCount() <= 1) {
                return;
            }
            // Each run smooth-scrolls one item forward and reposts itself, so a single
            // self-renewing chain drives auto-play.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            mHandler.postDelayed(this, mPlayDelay);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHintView = new LinearLayout(context);
        mHintView.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Added after the pager and pinned to the bottom, so the dots draw over the lower edge of
        // the pages.
        hintParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mHintView, hintParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint(position);
            }
        });
    }

    public void setAdapter(AbsLoopPagerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        // Starting in the middle lets the user swipe backwards too. With 3 real pages the start is
        // 3 × 500 = 1500, and 1500 % 3 = 0 shows the first page.
        mViewPager.setCurrentItem(adapter.getStartPosition(), false);
        // Runs after the jump so the first highlighted dot matches the start item.
        buildHint();
    }

    public void setHintGravity(int gravity) {
        switch (gravity) {
            case HINT_LEFT:
                mHintView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case HINT_RIGHT:
                mHintView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            // Covers HINT_CENTER and any unknown value.
            default:
                mHintView.setGravity(Gravity.CENTER);
                break;
        }
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        mHintView.setPadding(left, top, right, bottom);
    }

    /** Sets the page time in ms; auto-play starts with resume(). */
    public void setPlayDelay(int delay) {
        mPlayDelay = delay;
    }

    public void resume() {
        // A delay of 0 or less means no auto-play; mPlaying is left as it was.
        if (mPlayDelay <= 0) {
            return;
        }
        // Clearing pending runs first means repeated resume calls never start a second chain that
        // would double the speed.
        mHandler.removeCallbacks(mPlayTask);
        mPlaying = true;
        mHandler.postDelayed(mPlayTask, mPlayDelay);
    }

    public void pause() {
        // Clearing the flag also stops a run that has already been taken off the queue from
        // reposting.
        mPlaying = false;
        mHandler.removeCallbacks(mPlayTask);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Called by AbsLoopPagerAdapter's per-page click listeners with the index already reduced to a
     * real page.
     */
    void onPageClick(int realPosition) {
        if (mClickListener != null) {
            mClickListener.onItemClick(realPosition);
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void buildHint() {
        mHintView.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getRealCount();
        // With one page or none the row stays empty and updateHint does nothing.
        if (count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            android.view.View dot = new android.view.View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mHintView.addView(dot, lp);
        }
        updateHint(mViewPager.getCurrentItem());
    }

    private void updateHint(int position) {
        int count = mAdapter == null ? 0 : mAdapter.getRealCount();
        // Skips when the dots no longer match the adapter's count, for example after the count
        // changed without buildHint running.
        if (count <= 1 || mHintView.getChildCount() != count) {
            return;
        }
        // Maps the looped index to a real page; item 1501 with 3 pages highlights dot 1.
        int current = position % count;
        for (int i = 0; i < count; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white and the rest are half-transparent white; each update
            // gives every dot a new oval drawable.
            d.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            mHintView.getChildAt(i).setBackground(d);
        }
    }

    public interface OnBannerClickListener {
        void onItemClick(int position);
    }
}
