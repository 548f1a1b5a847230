package lazyvalue

/**
 * A value built by [initializer] on first read and kept after it, for `by LazyValue { ... }` on screens whose
 * view model needs fields injected after construction. Reads happen on the main thread only.
 */
class LazyValue<T>(private val initializer: () -> T) : Lazy<T> {

    private var built = false
    private var stored: T? = null

    override val value: T
        get() {
            if (!built) {
                stored = initializer()
                built = true
            }
            @Suppress("UNCHECKED_CAST")
            return stored as T
        }

    override fun isInitialized(): Boolean = built
}
