package app.ui.listeners;

import android.view.View;

import app.imageeditor.ui.listeners.StickerFragment;

public final class PageSelectClickListener implements View.OnClickListener {
    public final StickerFragment.StickerTabAdapter owner;
    public final int itemPosition;

    public PageSelectClickListener(StickerFragment.StickerTabAdapter owner,
                                    int itemPosition) {
        this.owner = owner;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onClick(View v) {
        // Re-clicking the current tab does nothing. The pager scrolls smoothly only when
        // fragment.pagerAdapter is set, and the tabs refresh either way.
        if (owner.selectedPosition != itemPosition) {
            owner.selectedPosition = itemPosition;
            if (owner.fragment.pagerAdapter != null) {
                owner.fragment.binding.viewPager.setCurrentItem(itemPosition, true);
            }
            owner.notifyDataSetChanged();
        }
    }
}
