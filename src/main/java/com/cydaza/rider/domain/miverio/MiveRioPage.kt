/*
 * Groups one page of journey summaries with paging counts, keyed by its page number.
 */
package com.cydaza.rider.domain.miverio

import app.cache.Keyed
import java.io.Serializable

data class MiveRioPage(
        val journeys: List<ElraLixThumbnail>,
        val totalPages: Int,
        val pageNumber: Int
) : Keyed<Int>, Serializable {

	override val key: Int get() = pageNumber
}
