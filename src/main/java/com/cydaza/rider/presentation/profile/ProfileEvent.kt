/*
 * Analytics events for the profile screen; each subclass fixes its event name and property map,
 * and events with no properties fall back to the empty map.
 */
package com.cydaza.rider.presentation.profile

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import com.cydaza.rider.presentation.profile.ProfileViewParams.ProfileSource

sealed class ProfileEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(
    name,
    properties
) {

    class ViewInfoEvent(val source: ProfileSource) :
        ProfileEvent(
            name = "app-profile_info_view",
            properties = mapOf(source.asEventParams())
        )

    /**
     * success goes straight into the property map as the result value and is not kept as a field.
     */
    class SaveInfoTapEvent(val source: ProfileSource, success: Boolean) :
        ProfileEvent(
            name = "app-profile_info_save_tap",
            properties = mapOf(source.asEventParams(), success.asEventParams())
        )

    class LogoutEvent : ProfileEvent(name = "logout")

    class DeleteAccountTapEvent :
        ProfileEvent(name = "app-profile-delete_account_tap")
}
