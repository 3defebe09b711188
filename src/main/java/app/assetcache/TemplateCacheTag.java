package app.assetcache;

/**
 * Marks the private constructor of TemplateCache that only its instance holder calls; never instantiated.
 */
public final class TemplateCacheTag {
    private TemplateCacheTag() {
    }
}
