/*
 * Identifies a class loader by identity. Equality compares the weakly referenced loaders with ===,
 * and the hash is the identity hash taken at construction.
 */
package reflect.cache

import java.lang.ref.WeakReference

internal class WeakClassLoaderKey(classLoader: ClassLoader) {
    private val loaderRef = WeakReference(classLoader)
    private val identityHash = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean {
        return other is WeakClassLoaderKey && loaderRef.get() === other.loaderRef.get()
    }

    override fun hashCode(): Int {
        return identityHash
    }

    var loader: ClassLoader? = classLoader

    override fun toString(): String {
        return loaderRef.get()?.toString() ?: "<null>"
    }
}
