/*
 * Creates a resettable lazy backed by the synchronized implementation with its own lock.
 */
package lazy

fun <T> resettableLazy(initializer: () -> T): ResettableLazy<T> = SynchronizedResettableLazy(initializer)
