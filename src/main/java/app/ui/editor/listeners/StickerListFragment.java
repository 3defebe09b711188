/*
 * Fragment for one sticker tab. onAttach finds the pick listener on the host activity or parent
 * fragment, onCreateView inflates the page binding, and onViewCreated reads the type and path list
 * from the arguments and shows the paths in a six-column grid. The inner ListAdapter picks the
 * item layout from the type, binds each path by variable id and attaches a click listener holding
 * its position.
 */
package app.ui.editor.listeners;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;

import app.image.editor.binding.BindingBase;
import app.ui.listeners.ItemClickListener;

import java.util.ArrayList;

public class StickerListFragment extends Fragment {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public BindingBase binding;

    public OnStickerPickListener listener;
    /**
     * Page type from the arguments; it also chooses the item layout in the adapter.
     */
    public String type;

    /**
     * Paths shown by the grid; this same list instance is submitted to the adapter and read when
     * binding.
     */
    public ArrayList<String> items = new ArrayList<>();


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnStickerPickListener) {
            listener = (OnStickerPickListener) context;
        } else {

            if (getParentFragment() instanceof OnStickerPickListener) {
                listener = (OnStickerPickListener) getParentFragment();
            } else {
                throw new IllegalArgumentException(
                        context + " must implement interface " + OnStickerPickListener.class.getSimpleName());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_tab_pager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set with a type string; an empty or null type returns before any
        // adapter is attached, leaving the grid empty.
        type = getArguments().getString("type");
        if (TextUtils.isEmpty(type))
            return;
        // Clearing first keeps a recreated view from adding the same paths twice.
        items.clear();
        // The datas entry is cast unchecked to a list of strings; when it is absent the grid stays
        // empty.
        ArrayList<String> imagePaths = (ArrayList<String>) getArguments().getSerializable("datas");
        if (imagePaths != null) {
            items.addAll(imagePaths);
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        StickerAdapter stickerAdapter = new StickerAdapter(new StickerDiffCallback(this));
        binding.recyclerView.setAdapter(stickerAdapter);
        stickerAdapter.submitList(items);
    }

    public interface OnStickerPickListener {
        void onStickerItemClick(String type,int position,String path);
    }

    public class StickerAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {
        /** The page the items belong to (ItemClickListener). */
        public final StickerListFragment fragment = StickerListFragment.this;

        public StickerAdapter(@NonNull DiffUtil.ItemCallback<String> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Bind data to the item views; 8 is the item layout's binding variable id
            ViewDataBinding binding = ((StickerViewHolder) holder).binding;
            // Reads from the fragment's items, the list passed to submitList, so positions line up
            // while that list is unchanged.
            binding.setVariable(8, items.get(position));
            // A new click listener is made on each bind, capturing this adapter and the bound
            // position.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
            binding.executePendingBindings();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int defaultViewType = DEFAULT_VIEW_TYPE;
            // Inflate the layout for each item
            ViewDataBinding binding = null;
            // Only sticker and custom have item layouts; for any other type binding stays null and
            // the holder constructor's getRoot call throws a NullPointerException.
            if ("sticker".equals(type)) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_type_sticker, parent, false);
            }else if ("custom".equals(type)){ // custom
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_type_custom, parent, false);
            }
            return new StickerViewHolder(binding);
        }

        /**
         * Holder keeping the item binding so onBindViewHolder can set its variable without
         * inflating again.
         */
        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ViewDataBinding binding;
            public StickerViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

}
