/*
 * Holds one stop of a journey, with flags derived from its type string.
 */
package com.cydaza.rider.domain.state

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.utils.DontObfuscate
import app.domain.geo.HubMeetingPoint
import java.util.Date

@DontObfuscate
data class Stop(
    val name: String?,
    val address: String?,
    val point: Point,
    val hitAt: Date?,
    val eta: Int?,
    val type: String?,
    val route: List<Pair<Double, Double>>?,
    val meetingPoint: HubMeetingPoint? = null,
    val thumbnail: String?,
    val fullScreenImage: String?
) {
    /**
     * Takes the meeting point's name first, then the stop's name, then its address, and gives an
     * empty string when all three are null.
     */
    val nameOrAddress: String = meetingPoint?.name ?: name ?: address ?: ""
    val isPickUp = type == "pick_up"
    val isDropOff = type == "drop_off"
    val isDriverStop = type == "drop_off_previous_journey"
    val isStop = type == "stop"
}
