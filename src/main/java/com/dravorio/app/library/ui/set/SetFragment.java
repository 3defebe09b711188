/*
 * Shows a list screen. initData gets the SetViewModel, bindingConfig binds it as variable 15 of
 * the screen layout and registers a SetItemAdapter as extra 1, and the adapter fills each row from
 * a ListItem and attaches a click listener. bindingConfig reads viewModel, so initData has to run
 * first. onCreate uses the same reflective splash-class lookup and ad launch as the picker
 * fragment, and onViewCreated sets the toolbar title and navigation icon.
 */
package com.dravorio.app.library.ui.set;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelia.lanress.R;
import com.tencent.mmkv.MMKV;

import app.base.ui.NavigableFragment;
import app.base.ui.BindingConfig;
import app.gallery.adapter.LayoutBindingListAdapter;
import app.main.splash.SplashAdLauncher;
import app.puzzle.image.save.databinding.ConstraintTextBinding;
import app.sticker.model.ListItem;
import app.main.puzzle.core.ui.set.SetViewModel;
import app.main.puzzle.core.ui.set.SettingItemClickListener;

/**
 * List screen backed by SetViewModel, whose rows are bound by SetItemAdapter; it requests an ad on
 * create.
 */
public class SetFragment extends NavigableFragment {
    public SetViewModel viewModel;

    @Override
    public void initData() {
        viewModel = getFragmentViewModel(SetViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = activity;
        Class splashClass;
        try {
            // The splash activity is named after the last segment of the package name
            String[] parts = context.getPackageName().split("\\.");
            String lastPart = parts[parts.length - 1];
            splashClass = Class.forName(context.getPackageName() + ".ui." + lastPart + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // launch still runs when the lookup fails, with a null class.
            splashClass = null;
        }
        SplashAdLauncher.LauncherHolder.INSTANCE.launch(activity, 3, splashClass,
                MMKV.defaultMMKV().decodeLong("show_ad_last_time", 15L),
                MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.ku);
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.dy, null));
    }

    @Override
    public BindingConfig bindingConfig() {
        // If initData has not run yet, viewModel is null here and the layout is bound to null.
        BindingConfig bindingConfig = new BindingConfig(R.layout.ea, 15, viewModel);
        // getActivity() returns null when the fragment is detached, and the adapter then gets a
        // null context.
        bindingConfig.addExtra(1, new SetItemAdapter(getActivity(), R.layout.bx));
        return bindingConfig;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    public class SetItemAdapter extends LayoutBindingListAdapter {
        public final String tag = SetItemAdapter.class.getSimpleName();
        /**
         * Gives code that holds the adapter a path to the enclosing fragment.
         */
        public final SetFragment fragment = SetFragment.this;

        public SetItemAdapter(Context context, int layoutId) {
            // The diff callback decides which ListItems count as the same when the list is
            // updated.
            super(context, layoutId, new ListItem.ListItemDiffCallback());
            this.context = context;
        }

        @Override
        public void bind(ViewDataBinding binding, Object data, RecyclerView.ViewHolder holder) {
            ConstraintTextBinding itemBinding = (ConstraintTextBinding) binding;
            ListItem listItem = (ListItem) data;
            // getBindingAdapterPosition returns NO_POSITION (-1) for a holder that is not bound,
            // so such a row is treated as not first.
            int position = holder.getBindingAdapterPosition();
            // Only the first item shows the top divider
            itemBinding.subtitleText.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            itemBinding.titleText.setText(listItem.name);
            // Each bind sets a new listener that holds this adapter and the current item,
            // replacing the one left by the row's earlier data.
            itemBinding.rootLayout.setOnClickListener(new SettingItemClickListener(this, listItem));
        }
    }

    public final static int initialIndex = 0x0;
}
