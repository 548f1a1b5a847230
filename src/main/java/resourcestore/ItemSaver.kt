/*
 * Abstracts handing a single ServiceType to storage.
 */
package resourcestore

import servicetype.ServiceType

interface ItemSaver {

    fun save(item: ServiceType)
}
