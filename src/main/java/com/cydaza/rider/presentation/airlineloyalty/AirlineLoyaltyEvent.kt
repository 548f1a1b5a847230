/*
 * Defines the analytics events sent from the airline loyalty program flow, each a fixed event name
 * plus a property map handed to AnalyticsEvent. The only property, airline_program, is keyed by
 * the nested AirlineEventProperty type, and program names become analytics values through
 * stringWrapper.
 */
package com.cydaza.rider.presentation.airlineloyalty

import androidx.compose.runtime.internal.StabilityInferred
import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

@StabilityInferred(parameters = 0)
sealed class AirlineLoyaltyEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    @StabilityInferred(parameters = 0)
    data object AirlinesProgramTap : AirlineLoyaltyEvent(
        name = "app-partnerships_airlinesprogram_tap",
        properties = emptyMap()
    )

    /**
     * The program name is non-null here, so this event always carries airline_program.
     */
    @StabilityInferred(parameters = 0)
    class AirlineProgramSelectionTapEvent(
        programName: String
    ) : AirlineLoyaltyEvent(
        name = "app-partnerships_airlinesprogram_selection_tap",
        properties = mapOf(AirlineEventProperty.AirlineProgram to programName.stringWrapper()),
    )

    /**
     * A null programName leaves the property out, so AirlineProgramSaveTapEvent(null) is sent with
     * an empty map, while any non-null name gives exactly one airline_program entry. The same
     * holds for the add-success event below.
     */
    @StabilityInferred(parameters = 0)
    class AirlineProgramSaveTapEvent(
        programName: String?
    ) : AirlineLoyaltyEvent(
        name = "app-partnerships_airlinesprogram_save_tap",
        properties = buildMap<AnalyticsPropertyName, AnalyticsValue<*>> {
            programName?.let { put(AirlineEventProperty.AirlineProgram, it.stringWrapper()) }
        }
    )

    @StabilityInferred(parameters = 0)
    class AirlineProgramAddSuccessEvent(
        programName: String?
    ) : AirlineLoyaltyEvent(
        name = "app-partnerships_airlinesprogram_add_success",
        properties = buildMap<AnalyticsPropertyName, AnalyticsValue<*>> {
            programName?.let { put(AirlineEventProperty.AirlineProgram, it.stringWrapper()) }
        }
    )

    sealed class AirlineEventProperty(
        propertyName: String
    ) : AnalyticsPropertyName(propertyName) {

        @StabilityInferred(parameters = 0)
        data object AirlineProgram : AirlineEventProperty(propertyName = "airline_program")
    }
}
