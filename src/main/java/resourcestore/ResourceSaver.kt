/*
 * Implements ItemSaver by passing the item to the store's select call.
 */
package resourcestore

import servicetype.ServiceType
import servicetype.ServiceTypeStore

class ResourceSaver(private val resource: ServiceTypeStore) : ItemSaver {

    override fun save(item: ServiceType) = resource.select(item)
}
