package app.user3

import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType

class ToolTipRepositoryImpl(
    private val eventCounterResource: MigratingKeyValueStore
) : ToolTipRepository {
    override fun recordShown(toolTip: TooltipType) {
        // Writes the maximum count directly instead of incrementing, so after one call shouldShow
        // returns false.
        eventCounterResource.putCount(toolTip.key, toolTip.maxShowingTimes, StorageType.PERSISTENT)
    }

    override fun shouldShow(toolTip: TooltipType): Boolean {
        // Strictly less than, so a stored count equal to maxShowingTimes hides the tooltip.
        return eventCounterResource.getCount(toolTip.key, StorageType.PERSISTENT) < toolTip.maxShowingTimes
    }

    override fun dismiss(toolTip: TooltipType) {
        eventCounterResource.remove(toolTip.key, StorageType.PERSISTENT)
    }
}
