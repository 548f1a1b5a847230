/*
 * Holds a migrating key-value store as its only dependency.
 */
package safety2

import storage.migration.MigratingKeyValueStore

class SosTooltipResource(
    private val eventCounterResource: MigratingKeyValueStore
) {
    companion object
}
