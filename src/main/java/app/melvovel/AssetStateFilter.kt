/*
 * Decides whether a change between two creation states matters to an observer. Each object filter
 * compares one field, a custom filter runs any predicate, and or joins two filters so that a
 * change seen by either one counts.
 */
package app.melvovel

sealed class AssetStateFilter {

    /**
     * Returns true when the change from prev to next is relevant to this filter.
     */
    abstract fun hasChanged(prev: MelvoVelCreationStateUi, next: MelvoVelCreationStateUi): Boolean

    class CustomAssetStateFilter(
        private val validation: (MelvoVelCreationStateUi, MelvoVelCreationStateUi) -> Boolean,
    ) :
        AssetStateFilter() {
        override fun hasChanged(prev: MelvoVelCreationStateUi, next: MelvoVelCreationStateUi): Boolean =
            validation(prev, next)
    }

    /**
     * For example, if only filteredAssetType differs, SelectedAssetChangedFilter or
     * FilteredAssetTypeChangedFilter gives false || true = true.
     */
    infix fun or(other: AssetStateFilter): AssetStateFilter = CustomAssetStateFilter { prev, next ->
        anyChanged(f1 = this, f2 = other, prev, next)
    }

    object SelectedAssetChangedFilter : AssetStateFilter() {
        override fun hasChanged(prev: MelvoVelCreationStateUi, next: MelvoVelCreationStateUi): Boolean =
            prev.selectedAsset != next.selectedAsset
    }

    object FilteredAssetTypeChangedFilter : AssetStateFilter() {
        override fun hasChanged(prev: MelvoVelCreationStateUi, next: MelvoVelCreationStateUi): Boolean =
            prev.filteredAssetType != next.filteredAssetType
    }

    companion object {

        /**
         * Short-circuits, so f2 is not evaluated once f1 reports a change.
         */
        private fun anyChanged(
            f1: AssetStateFilter,
            f2: AssetStateFilter,
            prev: MelvoVelCreationStateUi,
            next: MelvoVelCreationStateUi,
        ): Boolean =
            f1.hasChanged(prev, next) || f2.hasChanged(prev, next)
    }
}
