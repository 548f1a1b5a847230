/*
 * Pairs a meeting point's id and name with its Point location.
 */
package app.domain.geo

import com.cydaza.rider.domain.deviceposition.model.Point

data class HubMeetingPoint(
    val id: String,
    val name: String,
    val loc: Point
)
