/*
 * Memoises bitmap descriptors by string key: the factory runs only on the first request for a key,
 * and entries are never evicted.
 */
package app.map.cluster

import com.google.android.gms.maps.model.BitmapDescriptor

class BitmapDescriptorCache {

    private val descriptors = mutableMapOf<String, BitmapDescriptor>()

    fun getOrCreate(key: String, defaultValue: () -> BitmapDescriptor): BitmapDescriptor =
        descriptors.getOrPut(key) {
            defaultValue()
        }
}
