/*
 * A thread-safe lazy value that can be reset. Reads first check the volatile field without locking
 * and take the lock only when the sentinel is seen, checking again inside it so the initializer
 * runs at most once per reset cycle. reset stores the sentinel under the same lock, so the next
 * read runs the initializer again.
 */
package lazy

class SynchronizedResettableLazy<T>(private val initializer: () -> T, lock: Any? = null) :
        ResettableLazy<T> {
        @Volatile private var _value: Any? = UNINITIALIZED
        /**
         * Falls back to the instance itself when no external lock is given.
         */
        private val lock = lock ?: this

        override val value: T get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED) {
                    @Suppress("UNCHECKED_CAST")
                    _v2 as T
                } else {
                    val typedValue = initializer()
                    _value = typedValue
                    typedValue
                }
            }
        }

        override fun isInitialized(): Boolean = _value !== UNINITIALIZED

        /**
         * Checks initialization first so that printing never runs the initializer.
         */
        override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

        override fun reset() = synchronized(lock) { _value = UNINITIALIZED }

        // Sentinel marking that no value has been computed yet.
        private object UNINITIALIZED
    }
