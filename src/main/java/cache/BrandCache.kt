/*
 * Holds brands in memory keyed by channel id; one coroutine mutex serializes each lookup and
 * store.
 */
package cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.lanvizo.Brand
import javax.inject.Inject

class BrandCache @Inject constructor() {

    private val brands = mutableMapOf<String, Brand>()
    private val mutex = Mutex()

    /**
     * Returns null when no brand has been stored for this channel id.
     */
    suspend fun findBrand(channelId: String): Brand? = mutex.withLock {
        brands[channelId]
    }

    suspend fun storeBrand(brand: Brand) = mutex.withLock {
        brands[brand.channelId] = brand
    }
}
