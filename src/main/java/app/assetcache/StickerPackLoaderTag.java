package app.assetcache;

/**
 * Marks the private constructor of StickerPackLoader that only its instance holder calls; never instantiated.
 */
public final class StickerPackLoaderTag {
    private StickerPackLoaderTag() {
    }
}
