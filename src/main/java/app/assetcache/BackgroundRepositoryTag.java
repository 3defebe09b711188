package app.assetcache;

/**
 * Marks the private constructor of BackgroundRepository that only its instance holder calls; never instantiated.
 */
public final class BackgroundRepositoryTag {
    private BackgroundRepositoryTag() {
    }
}
