/*
 * Default statusCode derived from the implementing object's CacheKey useKey flag.
 */
package app.status.codes

import app.sticker.model.CacheKey

abstract class BaseCodeProvider : CodeProvider {
    override fun statusCode(): Int {
        // Subclasses must also be CacheKey or the cast throws; true gives -99, false gives -100.
        return if ((this as CacheKey).useKey) -99 else -100
    }
}
