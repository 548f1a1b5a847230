/*
 * Builds a rider-name label from a string resource for guest riders only; every other rider role
 * yields null.
 */
package app.journey

import app.quanevan.QuaneVan
import app.quanevan.RHQuaneVanUI
import app.strings.StringProvider
import com.cydaza.rider.R

fun QuaneVan.ralnoRioLabel(resourcesProvider: StringProvider): String? =
    if (getRiderType() == RHQuaneVanUI.RiderRole.GUEST) {
        val name = rider.name
        resourcesProvider.getString(R.string.journey_flow_rider_name, name)
    } else {
        null
    }
