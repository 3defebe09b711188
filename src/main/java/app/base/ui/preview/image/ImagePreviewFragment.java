/*
 * A base fragment for a swipeable image viewer. Subclasses supply the list of paths, the path to
 * open first and three per-image hooks. After the view is created, it fills a ViewPager with
 * PhotoView pages through ImagePagerAdapter. It keeps currentItem, currentPath and the view
 * model's title in step with the selected page, and it sets the bottom margins of two controls
 * when a navigation bar is present. Tapping a page flips the fullscreen flag through
 * ToggleClickListener, and FullscreenObserver applies the result to the pager.
 */
package app.base.ui.preview.image;

import app.base.ui.NavigableFragment;
import app.base.ui.BindingConfig;
import app.gallery.picker.binding.PickerPagerBaseBinding;
import app.util3.AppUtilKt;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.github.chrisbanes.photoview.PhotoView;
import com.pridelor.libbase.R;

import java.util.Arrays;

public abstract class ImagePreviewFragment extends NavigableFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * The path of the page on screen, set together with currentItem by updateCurrentPath.
     */
    public String currentPath;
    /**
     * Filled from getImageUrls in onViewCreated; the adapter, the page actions and
     * updateCurrentPath all index into this same array.
     */
    public String[] paths;
    public PreviewViewModel viewModel;
    /**
     * Shadows the superclass's binding; onViewCreated fills it by casting super.binding, and
     * FullscreenObserver reaches the pager through it.
     */
    public PickerPagerBaseBinding binding;

    /**
     * Handed to the layout as the click variable, so that the layout's actions can reach this
     * fragment.
     */
    public class ImageClickHandler {
        public final ImagePreviewFragment fragment;

        public ImageClickHandler() {
            this.fragment = ImagePreviewFragment.this;
        }
    }

    /**
     * A static adapter, so it holds the paths and the view model directly instead of the fragment.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        public String[] paths;
        public PreviewViewModel viewModel;

        public ImagePagerAdapter(String[] paths2, PreviewViewModel viewModel2) {
            this.paths = paths2;
            this.viewModel = viewModel2;
        }

        @Override
        @NonNull
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are never reused: each call builds a new PhotoView, whose tap toggles
            // fullscreen, and Glide loads paths[position] into it.
            PhotoView imageView = new PhotoView(container.getContext());
            imageView.setOnClickListener(new ToggleClickListener(this));
            RequestBuilder<Drawable> request = Glide.with(imageView).load(this.paths[position]);
            request.thumbnail(0.33f);
            request.into(imageView);
            // -1 is MATCH_PARENT, so the page fills the pager in both directions.
            container.addView(imageView, -1, -1);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // This works because instantiateItem returns the view itself as the page key.
            return view == object;
        }

        @Override
        public int getCount() {
            return this.paths.length;
        }
    }

    /** The page shown first. */
    public abstract String getImagePath();

    /** All pages. */
    public abstract String[] getImageUrls();

    /** Edit the picture. */
    public abstract void openPreview(String str);

    /** Share the picture. */
    public abstract void deliverResult(String str);

    /** Delete the picture (asks first). */
    public abstract void confirmDelete(String str);

    /** Index of the page on screen. */
    public int currentItem;

    /** The binding's three actions on the page on screen: share, edit, delete. */
    public void showFolder(int position) {
        // Each of these three methods looks up paths[position], so position must be in range, and
        // passes the path to a different subclass hook.
        deliverResult(this.paths[position]);
    }

    public void select(int position) {
        openPreview(this.paths[position]);
    }

    public void done(int position) {
        confirmDelete(this.paths[position]);
    }

    @Override
    public void initData() {
        // bindingConfig and updateCurrentPath both read this field, so it has to be set before
        // either of them runs.
        this.viewModel = getFragmentViewModel(PreviewViewModel.class);
    }

    public final void updateCurrentPath(int position) {
        String[] strArr = this.paths;
        // With no paths the call does nothing, and currentItem, currentPath and the title stay as
        // they were; otherwise an out-of-range position throws.
        if (strArr.length > 0) {
            this.currentItem = position;
            this.currentPath = strArr[position];
            String name = strArr[position];
            MutableLiveData<String> data = this.viewModel.currentPath;
            // only the file name after the last "/" is shown
            if (TextUtils.isEmpty(name)) {
                // A null or empty path gives an empty title.
                name = "";
            } else {
                int lastIndexOf = name.lastIndexOf("/");
                if (lastIndexOf >= 0) {
                    // For example, in /storage/pics/a.jpg the last slash is at index 13, so the
                    // title is a.jpg; a path without a slash is shown whole.
                    name = name.substring(lastIndexOf + 1);
                }
            }
            // setValue needs the main thread, and both callers run there: view creation and page
            // selection.
            data.setValue(name);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.paths = getImageUrls();
        int initialIndex = 0;
        // If the start path is not in the list, indexOf gives -1 and the viewer falls back to the
        // first page.
        int index = Arrays.asList(this.paths).indexOf(getImagePath());
        if (index != -1) {
            initialIndex = index;
        }
        // Called directly because the page listener is only added later, so selecting the initial
        // page never reaches it.
        updateCurrentPath(initialIndex);
        this.binding = (PickerPagerBaseBinding) super.binding;
        this.binding.viewPager.setAdapter(new ImagePagerAdapter(this.paths, this.viewModel));
        // The adapter has to be set first; this line then jumps to the start page.
        this.binding.viewPager.setCurrentItem(initialIndex);
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                updateCurrentPath(position);
            }
        });
        // Stays 0 when the activity is null or the system dimension is not found, which sets
        // imageIcon's bottom margin to zero.
        int navigationBarHeight = 0;
        if (AppUtilKt.hasNavigationBar(this.activity)) {
            AppCompatActivity activity = this.activity;
            if (activity != null) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                }
            }
            // The casts assume both views sit directly in a ConstraintLayout; any other parent
            // would throw ClassCastException.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.binding.imageIcon.getLayoutParams();
            params.bottomMargin = navigationBarHeight;
            this.binding.imageIcon.requestLayout();
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) this.binding.doneText.getLayoutParams();
            // doneText gets a fixed 26 dp margin instead of the bar height.
            params1.bottomMargin = AppUtilKt.dpToPx(this.activity, 26.0f);
            this.binding.doneText.requestLayout();
        }
        // Registered last, after binding is assigned, because LiveData hands the current value
        // (true at start) to FullscreenObserver once the view lifecycle is active.
        this.viewModel.fullscreen.observe(getViewLifecycleOwner(), new FullscreenObserver(this));
    }

    @Override
    public BindingConfig bindingConfig() {
        // Passes viewModel as the vm variable, so initData must already have assigned it.
        BindingConfig bindingConfig = new BindingConfig(R.layout.image_preview_fragment, BR.vm, this.viewModel);
        bindingConfig.addExtra(BR.click, new ImageClickHandler());
        return bindingConfig;
    }
}
