/*
 * Fills the TemplateLayout's item list once template data has loaded. A default EffectSettings
 * entry goes in first, then every cached template, and then the layout builds its picker.
 */
package app.image.editor.listeners;

import android.util.Log;

import app.assetcache.TemplateCache;
import app.background.editor.model.EffectSettings;
import com.rennelia.imagelibrary.view.TemplateLayout;

import java.util.Objects;

public final class TemplateLoadCallback implements TemplateCache.LoadCallback
{

    public final TemplateLayout layout;

    public TemplateLoadCallback(TemplateLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public final void call()
    {
        TemplateLayout layout = this.layout;
        Objects.requireNonNull(layout);
        Log.d(TemplateLayout.TAG, "\u6570\u636e\u52a0\u8f7d\u5b8c\u6210\u56de\u8c03");
        // Added before the templates, so this blank entry comes ahead of all cached templates
        // appended in this call.
        layout.items.add(new EffectSettings());
        // Static access to the shared cache instance
        layout.items.addAll(TemplateCache.InstanceHolder.INSTANCE.templates);
        // Runs after both additions, so the picker is built from the complete list.
        layout.setupPicker();
    }
}
