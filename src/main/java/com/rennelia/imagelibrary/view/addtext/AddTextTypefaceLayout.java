/*
 * Shows the font files in the app's "fonts" asset folder as a selectable RecyclerView list, headed
 * by an empty entry. fontPaths is built once in the constructor and given to a ListAdapter, and
 * that same list is read again when items are bound. The highlighted row is the adapter's
 * selectedPosition, which setmAddTextBean derives from the bean's fontPath. A click listener is
 * created per bound row with the adapter and the row position.
 */
package com.rennelia.imagelibrary.view.addtext;

import app.background.editor.model.AddTextBean;
import app.image.editor.databinding.ItemTypefaceBinding;
import app.imageeditor.ui.binding.RecyclerOnlyBinding;
import app.imageeditor.ui.listeners.addtext.AddTextTypefaceClickListener;
import app.imageeditor.ui.listeners.addtext.TypefaceDiffCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;

import java.io.IOException;
import java.util.ArrayList;

public class AddTextTypefaceLayout extends FrameLayout {
    public static final String TAG = AddTextTypefaceLayout.class.getSimpleName();

    public Context context;
    public RecyclerOnlyBinding binding;
    /**
     * Index 0 holds the empty string, followed by "fonts/<name>" for each asset. Adapter positions
     * equal indexes in this list.
     */
    public ArrayList<String> fontPaths = new ArrayList<>();
    public TypefaceAdapter typefaceAdapter;
    public AddTextLayout.AddTextListener addTextListener;
    public AddTextBean addTextBean;

    public AddTextLayout.AddTextListener getAddTextLinstener() {
        return addTextListener;
    }

    public AddTextBean getmAddTextBean() {
        return addTextBean;
    }

    public void setAddTextLinstener(AddTextLayout.AddTextListener addTextLinstener) {
        this.addTextListener = addTextLinstener;
    }

    /**
     * The selection is found with indexOf on the bean's fontPath. For example, if "fonts/b.ttf" is
     * the third entry, the result is 2. An empty path gives 0, and a path that is not in the list
     * gives -1, so no row is highlighted. A null bean leaves the previous highlight in place.
     */
    public void setmAddTextBean(AddTextBean addTextBean) {
        this.addTextBean = addTextBean;
        if (typefaceAdapter != null) {
            if (fontPaths != null && this.addTextBean != null) {
                int selectedPosition = fontPaths.indexOf(this.addTextBean.fontPath);
                Log.d(TAG, "selectedPosition : " + selectedPosition);
                typefaceAdapter.selectedPosition = fontPaths.indexOf(this.addTextBean.fontPath);
                // The list items do not change, only the highlight, so every row is rebound
                // instead of submitting a new list for diffing.
                typefaceAdapter.notifyDataSetChanged();
            }
        }
    }

    public AddTextTypefaceLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddTextTypefaceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTextTypefaceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_typeface, this, true);


        // An empty path is placed at position 0, ahead of every asset font.
        fontPaths.add("");
        // Get list file name of file in assets folder
        try {
            // AssetManager.list returns names relative to the folder, so the prefix builds the
            // full asset path. If listing throws, only the stack trace is printed and the list
            // keeps just the empty entry.
            for (String f : this.context.getAssets().list("fonts")) {
                fontPaths.add("fonts/" + f);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // set the adapter
        typefaceAdapter = new TypefaceAdapter(new TypefaceDiffCallback(this));
        binding.recyclerView.setAdapter(typefaceAdapter);
        // The adapter receives the fontPaths instance itself, so later edits to fontPaths are not
        // diffed unless a list is submitted again.
        typefaceAdapter.submitList(fontPaths);
    }

    public class TypefaceAdapter extends ListAdapter<String, TypefaceAdapter.TypefaceViewHolder> {
        /**
         * layout and owner both refer to the same enclosing instance.
         */
        public final AddTextTypefaceLayout layout = AddTextTypefaceLayout.this;
        public final AddTextTypefaceLayout owner = AddTextTypefaceLayout.this;
        /**
         * Starts at 0, so the empty first entry is highlighted until setmAddTextBean runs.
         */
        public int selectedPosition;

        public TypefaceAdapter(@NonNull DiffUtil.ItemCallback<String> diffCallback) {
            super(diffCallback);
        }

        public class TypefaceViewHolder extends RecyclerView.ViewHolder {
            public final ItemTypefaceBinding binding;

            public TypefaceViewHolder(@NonNull ItemTypefaceBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull AddTextTypefaceLayout.TypefaceAdapter.TypefaceViewHolder holder, int position) {
            holder.binding.fontItem.setSelected(position == selectedPosition);
            // Reads from layout.fontPaths rather than getItem; both refer to the list submitted in
            // the constructor.
            holder.binding.setFontPath(layout.fontPaths.get(position));
            holder.binding.executePendingBindings();
            // A fresh listener is set on every bind, so a recycled view always carries the
            // position it currently shows.
            holder.itemView.setOnClickListener(new AddTextTypefaceClickListener(this, position));
        }

        @NonNull
        @Override
        public AddTextTypefaceLayout.TypefaceAdapter.TypefaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            ItemTypefaceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_typeface, parent, false);
            return new AddTextTypefaceLayout.TypefaceAdapter.TypefaceViewHolder(binding);
        }
    }
}
