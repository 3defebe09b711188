package app.ui.listeners;

import android.view.View;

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
        // fragment.pager is set, and the tabs refresh either way.
        if (owner.selectedPosition != itemPosition) {
            owner.selectedPosition = itemPosition;
            if (owner.fragment.pager != null) {
                owner.fragment.viewHolder.viewPager.setCurrentItem(itemPosition, true);
            }
            owner.notifyDataSetChanged();
        }
    }
}
