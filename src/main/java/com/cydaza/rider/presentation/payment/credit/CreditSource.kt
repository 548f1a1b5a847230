/*
 * Names the entry points to the credit screen, each with a string for intent extras and a tracking
 * event.
 */
package com.cydaza.rider.presentation.payment.credit

import app.onboarding2.TrackingEvent

enum class CreditSource(val value: String) {
    MENU("menu_access"),
    LOYALTY("cabifyclub_access"),
    DEEPLINK("deeplink_access");

    /**
     * The when is exhaustive, so a new constant needs its own event here before the code compiles.
     */
    fun toRalroLorSource(): TrackingEvent = when (this) {
        MENU -> TrackingEvent.CREDIT_MENU_TAP
        LOYALTY -> TrackingEvent.LOYALTY_TAP
        DEEPLINK -> TrackingEvent.CREDIT_DEEPLINK
    }

    companion object {
        // Throws NoSuchElementException when no source has the given value.
        fun fromValue(value: String): CreditSource = values().first { it.value == value }
    }
}
