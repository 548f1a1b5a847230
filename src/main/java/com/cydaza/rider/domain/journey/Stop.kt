/*
 * Holds one journey stop's location details and derives its display strings from them. title
 * prefers the meeting point name, then the stop name, then address1. subtitle checks title against
 * address1 so that the street line is not shown twice. Type maps string values to its cases and
 * falls back to NONE.
 */
package com.cydaza.rider.domain.journey

import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.utils.DontObfuscate
import app.domain.geo.HubMeetingPoint
import java.io.Serializable
import java.util.Date

@DontObfuscate
data class Stop(
    val name: String?,
    val address: String,
    val number: String?,
    val city: String,
    val country: String,
    val instructions: String?,
    val point: Point,
    val postalCode: String? = null,
    val locationId: String? = null,
    val isPrivate: Boolean?,
    val isReadOnly: Boolean?,
    val contact: Contact? = null,
    val hitAt: Date? = null,
    val disclaimer: Disclaimer? = null,
    val type: Type = Type.NONE,
    val changedDuringJourney: Boolean = false,
    val route: List<Pair<Double, Double>>? = null,
    val meetingPoint: HubMeetingPoint? = null
) : Serializable {

    /**
     * Joins street and number when both are non-blank, so "Main St" and "5" give "Main St, 5".
     * Otherwise it falls back to address, then city, then country.
     */
    val address1: String
        get() = when {
            address.isNotBlank() && number?.isNotBlank() == true -> "$address, $number"
            address.isNotBlank() -> address
            city.isNotBlank() -> city
            else -> country
        }

    val subtitle: String
        get() = when {
            // When the title already shows address1, only the city is added. Otherwise address1
            // and city are joined unless they are equal.
            title != address1 -> {
                val add1 = address1
                when {
                    add1.isNotBlank() && city.isNotBlank() && add1 != city -> "$add1, $city"
                    add1.isNotBlank() -> add1
                    city.isNotBlank() -> city
                    else -> ""
                }
            }
            else -> city
        }

    /**
     * Returns meeting point name in case there's a meeting point and it's name is set.
     * Otherwise falls back to stop name (if set) or stop address.
     */
    val title: String?
        get() = meetingPoint?.name.takeIf { !it.isNullOrBlank() }
            ?: name.takeIf { !name.isNullOrBlank() }
            ?: address1

    /**
     * Requires a non-blank name and any non-null locationId, even an empty one.
     */
    val isSpecialLocation: Boolean
        get() = !name.isNullOrBlank() && locationId != null

    @DontObfuscate
    enum class Type(val value: String) {
        PICK_UP("pick_up"), DROP_OFF("drop_off"), INTERMEDIATE("stop"), NONE("none");

        companion object {
            /**
             * An unknown or null value gives NONE instead of failing.
             */
            infix fun fromValue(value: String?) = values().find { it.value == value } ?: NONE
        }
    }
}
