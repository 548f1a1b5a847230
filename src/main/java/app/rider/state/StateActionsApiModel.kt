/*
 * Wraps the optional emergency-button configuration found under a state's "actions" object.
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

data class StateActionsApiModel(
    @SerializedName("show_emergency_button") val showPanicButtonConfiguration: ShowPanicButtonStateActionConfigurationApiModel?
)
