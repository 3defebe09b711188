/*
 * Cache callback that, once called, appends the singleton sticker cache's categories to the
 * fragment's list and then sets up its tabs and pager.
 */
package app.ui.editor.listeners;

import app.assetcache.StickerCache;
import app.imageeditor.ui.listeners.StickerFragment;

public final class DoodleResultCallback implements StickerCache.LoadCallback {
    public final StickerFragment fragment;

    public DoodleResultCallback(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        StickerFragment fragment = this.fragment;
        // Appends without clearing, so entries already in the list remain.
        fragment.categories.addAll(StickerCache.InstanceHolder.INSTANCE.stickers);
        fragment.setupTabs();
        fragment.setupPager();
    }
}
