/*
 * Sealed UI action type for app distribution enrollment, with an Idle object subtype.
 */
package app.appdistribution

import app.mvi.UiAction

sealed class AppDistributionEnrollment : UiAction {
    object Idle : AppDistributionEnrollment()
}
