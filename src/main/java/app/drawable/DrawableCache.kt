package app.drawable

import android.graphics.drawable.Drawable

/**
 * Entries are never removed, so each cached drawable stays referenced while the cache lives.
 */
internal class DrawableCache {

    private val images: MutableMap<Int, Drawable> = mutableMapOf()

    /**
     * Returns null for an id that was never cached.
     */
    fun findDrawable(id: Int): Drawable? {
        return images[id]
    }

    // Stores the drawable under its hash code and returns that code as its id.
    fun cacheDrawable(image: Drawable): Int {
        val currentFallbackId = image.hashCode()
        images[currentFallbackId] = image
        return currentFallbackId
    }
}
