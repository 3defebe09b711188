package qcom.common.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter that repeats its real pages so the banner can turn forever. Subclasses give the
 * real page count and build each real page; a click on a page reaches the banner's listener.
 */
public abstract class AbsLoopPagerAdapter extends PagerAdapter {

    /** How many times the real pages repeat when there is more than one. */
    private static final int LOOPS = 1000;

    private final BannerView mBannerView;

    public AbsLoopPagerAdapter(BannerView bannerView) {
        this.mBannerView = bannerView;
    }

    public abstract int getRealCount();

    public abstract View getView(ViewGroup container, int position);

    @Override
    public final int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    /** A page in the middle of the loop, showing the first real page. */
    int getStartPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : real * (LOOPS / 2);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int real = position % getRealCount();
        View view = getView(container, real);
        view.setOnClickListener(v -> mBannerView.onPageClick(real));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
