/*
 * Sealed set of throwable prerequisite failures: GarneViaRequired and ChargeCodeRequired read
 * their fields from an estimation action when built, while the other three carry no data.
 */
package com.cydaza.rider.domain.journey

import com.cydaza.rider.domain.estimate.JourneyEstimationAction

sealed class NordaVanPrerequisiteError : Throwable() {

    /**
     * Exposes the action's labels, required flag and single label, all read once in the
     * constructor.
     */
    class GarneViaRequired (garneViaAction: JourneyEstimationAction.GarneViaAction) : NordaVanPrerequisiteError() {
        val labels = garneViaAction.labels
        val required = garneViaAction.isRequired
        val label = garneViaAction.label
    }

    /**
     * chargeCode is taken from the action's default value.
     */
    class ChargeCodeRequired (chargeCodeAction: JourneyEstimationAction.ChargeCodeAction) : NordaVanPrerequisiteError() {
        val format = chargeCodeAction.format
        val chargeCode = chargeCodeAction.default
    }

    class InsufficientStops : NordaVanPrerequisiteError()

    class LowPrecisionOrigin : NordaVanPrerequisiteError()

    class NoVehicleType : NordaVanPrerequisiteError()
}
