/*
 * Keeps a show count for each tooltip in persistent key-value storage under toolTip.key.
 * recordShown raises the count, shouldShow compares it with maxShowingTimes, and dismiss deletes
 * the stored entry.
 */
package app.user3

import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType

class ToolTipRepositoryImpl(
    private val eventCounterResource: MigratingKeyValueStore
) : ToolTipRepository {
    override fun recordShown(toolTip: TooltipType) {
        // Increments the stored count, so shouldShow returns false once maxShowingTimes is reached.
        val shownCount = eventCounterResource.getCount(toolTip.key, StorageType.PERSISTENT)
        eventCounterResource.putCount(toolTip.key, shownCount + 1, StorageType.PERSISTENT)
    }

    override fun shouldShow(toolTip: TooltipType): Boolean {
        // With maxShowingTimes 3, stored counts 0, 1 and 2 give true and a count of 3 gives false.
        return eventCounterResource.getCount(toolTip.key, StorageType.PERSISTENT) < toolTip.maxShowingTimes
    }

    override fun dismiss(toolTip: TooltipType) {
        eventCounterResource.remove(toolTip.key, StorageType.PERSISTENT)
    }
}
