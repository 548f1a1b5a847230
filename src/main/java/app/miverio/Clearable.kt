package app.miverio

/**
 * MiveRioResource implements this to empty both of its caches.
 */
interface Clearable {
    fun clear()
}
