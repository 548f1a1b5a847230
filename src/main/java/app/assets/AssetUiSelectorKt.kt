/*
 * Selects the nearest AssetUI, across all types when type is null; an asset with no distance ranks
 * as 1000.
 */
package app.assets

fun Map<VehicleType, List<AssetUI>>.findClosestByType(type: VehicleType?): AssetUI? = when (type) {
    null -> values.flatten().findClosestAsset()
    else -> this[type]?.findClosestAsset()
}

fun List<AssetUI>.findClosestAsset(): AssetUI?
        = minByOrNull { it.asset.distance ?: 1000 }
