package com.cydaza.movo.domain.regions

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ASRegion(
    val id: String,
    val center: ASPoint,
    val areas: List<ASArea>
) : Keyed<String> {
    override val key
        get() = id

    private val isSimple
        get() = areas.size == 1

    // Every area after the first one is a hole in the region's polygon
    val holes
        get() = when {
            // Also covers an empty areas list, since drop(1) on it returns empty.
            !isSimple -> areas.drop(1)
            else -> emptyList()
        }

    /**
     * The first area is the outer boundary; throws NoSuchElementException when areas is empty.
     */
    val polygon
        get() = areas.first()
}
