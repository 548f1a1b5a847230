/*
 * A Lazy whose cached value can be discarded, forcing recomputation later.
 */
package lazy

interface ResettableLazy<T> : Lazy<T> {
        fun reset()
    }
