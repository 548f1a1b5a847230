/*
 * Holds ScopeCloseable entries keyed by string and closes each one through closeAll, in HashMap
 * iteration order.
 */
package app.scopes

import org.koin.core.Koin

class ScopeRegistry(private val _koin: Koin) {

    private val scopes: HashMap<String, ScopeCloseable> = hashMapOf()

    fun closeAll() {
        scopes.values.forEach { it.onClose() }
    }

}
