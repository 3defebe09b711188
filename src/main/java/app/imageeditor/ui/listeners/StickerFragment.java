/*
 * Shows a sticker picker: a horizontal tab strip of categories above a ViewPager2 that holds one
 * StickerListFragment per category. Both are filled from the shared StickerCache list of
 * BackgroundCategory entries. If the cache is null or empty when the view is created, neither
 * adapter is built; instead a DoodleResultCallback wrapping this fragment is added to the cache's
 * pending callbacks. Swiping pages moves the tab highlight. Picks made on a page arrive in
 * onStickerItemClick, which forwards them to the optional StickerActionListener. Category 0 is the
 * custom page, and the pager opens on index 1.
 */
package app.imageeditor.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.assetcache.StickerCache;
import app.ui.editor.listeners.DoodleResultCallback;
import app.ui.editor.listeners.StickerListFragment;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.PageSelectClickListener;
import app.ui.listeners.StickerCloseClickListener;
import app.imageeditor.ui.binding.LayoutModelBinding;
import app.imageeditor.ui.binding.ListPagerBinding;
import app.background.editor.model.BackgroundCategory;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

public class StickerFragment extends Fragment implements StickerListFragment.OnStickerPickListener {
    public static final String TAG = StickerFragment.class.getSimpleName();

    /**
     * Set in onCreateView and read by every later step, so it is null until the view exists.
     */
    public ListPagerBinding binding;
    /**
     * Stays null until setupPager runs, which happens only when the cache already held categories
     * at view creation.
     */
    public StickerPagerAdapter pagerAdapter;
    /**
     * Fragment-owned copy of the cached categories that both adapters index by position, so tab i
     * and page i always describe the same category.
     */
    public ArrayList<BackgroundCategory> categories = new ArrayList<>();
    /**
     * Stays null until setupTabs runs; the page-change callback checks for that before touching
     * it.
     */
    public StickerTabAdapter tabAdapter;
    /**
     * Host activity, set in onViewCreated before setupTabs passes it to the tab layout manager.
     */
    public Context context;
    /**
     * Assigned from outside and may stay null, in which case picks are silently dropped.
     */
    public StickerActionListener actionListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_sticker, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();

        // Cleared first because the fragment instance, and with it this list, outlives a destroyed
        // view; without this a recreated view would append the cached categories a second time.
        categories.clear();
        StickerCache assetCache = StickerCache.InstanceHolder.INSTANCE;
        ArrayList<BackgroundCategory> cachedCategories = assetCache.stickers;
        if (cachedCategories != null && !cachedCategories.isEmpty()) {
            categories.addAll(cachedCategories);
            setupTabs();
            setupPager();
        } else {
            assetCache.pendingCallbacks.add(new DoodleResultCallback(this));
        }

        binding.actionButton.setOnClickListener(new ActionClickListener(this));
        binding.closeButton.setOnClickListener(new StickerCloseClickListener(this));
    }

    /**
     * Runs before setupPager, so tabAdapter already exists when the pager's initial page selection
     * reaches the callback.
     */
    public final void setupTabs() {
        tabAdapter = new StickerTabAdapter(new BackgroundCategory.ShadeGroupDiffCallback());
        binding.tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.tabList.setAdapter(tabAdapter);
        tabAdapter.submitList(categories);
    }

    public final void setupPager() {
        pagerAdapter = new StickerPagerAdapter(this);
        // Registered before setAdapter so the opening selection also reaches it. A swipe to page 3
        // while tab 1 is lit sets selectedPosition to 3 and rebinds every tab. The equality test
        // skips the rebind when nothing changed, as with the opening setCurrentItem(1) while
        // selectedPosition is already 1.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if(tabAdapter != null && tabAdapter.selectedPosition != position){
                    tabAdapter.selectedPosition = position;
                    tabAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.viewPager.setAdapter(pagerAdapter);

        // switch to 1st sticker catalogue
        binding.viewPager.setCurrentItem(1, false);

    }

    /**
     * A pick from the custom page's first item (type "custom", position 0) asks the listener for
     * custom input. Anything else, for example "sticker" at 0 or "custom" at 2, is passed on as a
     * selected resource string. Without a listener nothing happens.
     */
    @Override
    public void onStickerItemClick(final String type, final int position, final String resource) {
        Log.d(TAG, "onStickerItemClick type : "+ type+"  position : "+position);
        if(("custom".equals(type))&&(position == 0)){
            if(actionListener!=null) actionListener.onCustomClick();
        }else {
            if(actionListener!=null) actionListener.onStickerSelected(resource);
        }

    }



    /**
     * Adapter for the tab strip. The selection is a single index held here rather than in the list
     * data; it defaults to 1 to match the pager's opening page.
     */
    public class StickerTabAdapter extends ListAdapter<BackgroundCategory, StickerTabAdapter.StickerTabHolder> {
        public int selectedPosition = 1;
        /** The fragment whose pager the tabs drive (PageSelectClickListener). */
        public final StickerFragment fragment = StickerFragment.this;

        public StickerTabAdapter(@NonNull DiffUtil.ItemCallback<BackgroundCategory> diffCallback) {
            super(diffCallback);
        }

        /**
         * Binds from the fragment's categories list, which is the same list given to submitList,
         * and lights only the tab whose index equals selectedPosition. executePendingBindings
         * applies the data binding now instead of on the next frame.
         */
        @Override
        public void onBindViewHolder(@NonNull StickerTabHolder holder, final int position) {
            holder.binding.setCategory(categories.get(position));
            holder.binding.tabView.setSelected(position == selectedPosition);
            holder.itemView.setOnClickListener(new PageSelectClickListener(this, position));
            holder.binding.executePendingBindings();
        }

        @NonNull
        @Override
        public StickerTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            LayoutModelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sticker_tab, parent, false);
            return new StickerTabHolder(binding);
        }

        public class StickerTabHolder extends RecyclerView.ViewHolder {
            public LayoutModelBinding binding;

            public StickerTabHolder(LayoutModelBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    public class StickerPagerAdapter extends FragmentStateAdapter {

        public StickerPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }


        /**
         * Page 0 gets type "custom", the literal onStickerItemClick tests for, and every other
         * page gets "sticker". Both pass the category's items under "datas".
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            final BackgroundCategory category = categories.get(position);
            if(position == 0){
                Fragment fragment = new StickerListFragment();
                Bundle args = new Bundle();
                args.putString("type", "custom");
                args.putSerializable("datas", category.items);
                fragment.setArguments(args);
                return fragment;
            }else {
                Fragment fragment = new StickerListFragment();
                Bundle args = new Bundle();
                args.putString("type", "sticker");
                args.putSerializable("datas", category.items);
                fragment.setArguments(args);
                return fragment;
            }

        }

        /**
         * Page count equals category count, so pages and tabs line up one to one.
         */
        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    /**
     * Within this class only onCustomClick and onStickerSelected are ever called.
     */
    public interface StickerActionListener{
        void onCustomClick();
        void onHide();
        void onClose();
        void onStickerSelected(String resource);
    }
}
