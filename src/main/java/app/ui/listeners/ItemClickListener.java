/*
 * Click listener for one sticker in StickerListFragment's list. It reports the fragment's type,
 * the position, and the item at that position in fragment.items to the fragment's
 * OnStickerPickListener when one is set. The listener is read at click time.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.editor.listeners.StickerListFragment;

// 监听该组件子视图的点击事件
public final class ItemClickListener implements View.OnClickListener {
    public ItemClickListener(StickerListFragment.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final StickerListFragment.StickerAdapter stickerAdapter = this.adapter;
        int selectedIndex = this.position;

        // 通知选择了第几个 item，携带 categoryId
        StickerListFragment.OnStickerPickListener listener;
        StickerListFragment stickerListFragment = stickerAdapter.fragment;

        // position indexes fragment.items, so that list must still hold this position when the
        // click arrives.
        if ((listener = stickerListFragment.listener) != null) {
            listener.onStickerItemClick(stickerListFragment.type,
                    selectedIndex,
                    stickerAdapter.fragment.items.get(selectedIndex));
        }
    }

    public final StickerListFragment.StickerAdapter adapter;
    public final int position;
}
