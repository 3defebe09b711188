package app.ui.editor.listeners;

import app.ui.editor.AssetCache;

public final class DoodleResultCallback implements AssetCache.LoadCallback {
    public final StickerFragment fragment;

    public DoodleResultCallback(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        StickerFragment fragment = this.fragment;
        AssetCache.InstanceHolder holder = null;
        fragment.items.addAll(holder.instance.items);
        fragment.reload();
        fragment.refresh();
    }
}
