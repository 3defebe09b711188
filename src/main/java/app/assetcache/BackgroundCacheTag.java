package app.assetcache;

/**
 * Marks the private constructor of BackgroundCache that only its instance holder calls; never instantiated.
 */
public final class BackgroundCacheTag {
    private BackgroundCacheTag() {
    }
}
