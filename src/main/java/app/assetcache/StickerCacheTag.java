package app.assetcache;

/**
 * Marks the private constructor of StickerCache that only its instance holder calls; never instantiated.
 */
public final class StickerCacheTag {
    private StickerCacheTag() {
    }
}
