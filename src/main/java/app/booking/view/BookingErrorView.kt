/*
 * Declares the booking error screen contract and supplies a default generic error, built from
 * string resources and shown through renderBookingError.
 */
package app.booking.view

import actions.ActionRequested
import actions.ActionRequestedOption
import actions.ButtonStyle
import android.content.Context
import app.asset2.AssetError
import app.asset2.AssetReference
import app.error.model.ActionRequiredException
import com.cydaza.rider.R

interface BookingErrorView {

    fun getContext(): Context?

    fun renderBookingError(bookingError: AssetError.ActionRequested)
    fun renderBookingErrorDetails(bookingError: AssetError.ActionRequested)
    fun dismissView()

    fun showAssetError(assetReference: AssetReference) {

        // With no context, nothing is rendered, because the strings can't be resolved.
        getContext()?.let { safeContext ->

            val genericBookingError = ActionRequested(
                    title = safeContext.getString(R.string.movo_generic_error_booking_title),
                    message = safeContext.getString(R.string.movo_generic_error_booking_description),
                    trackId = "generic.error",
                    actions = listOf(
                            ActionRequestedOption(
                                    actionId = "dismiss",
                                    text = safeContext.getString(R.string.movo_generic_error_booking_action),
                                    style = ButtonStyle.PRIMARY)
                    )
            )
            // Wraps the generic error the same way as an action-requested error, so it renders
            // through the same path, with a single primary "dismiss" button.
            renderBookingError(AssetError.ActionRequested(ActionRequiredException(genericBookingError, "unknown"), assetReference))

        }
    }

}
