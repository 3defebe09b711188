package app.image.editor.listeners;

import app.assetcache.BackgroundCache;
import app.background.editor.model.BackgroundEntry;
import app.ui.listeners.EffectsTouchListener;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

/**
 * Fills the effects background panel once the background cache has loaded: the blank "none" entry
 * first, then the cached entries, then the list, buttons and touch handling.
 */
public final class BackgroundLoadListener implements BackgroundCache.LoadCallback {
    public final EffectsBackgroundLayout layout;

    public BackgroundLoadListener(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void call() {
        layout.effects.add(new BackgroundEntry());
        layout.effects.addAll(BackgroundCache.InstanceHolder.INSTANCE.entries);
        layout.populateEffects();
        layout.bindListeners();
        layout.binding.touchView.setOnTouchListener(new EffectsTouchListener(layout));
    }
}
