/*
 * Handles the listener's request to show driver info by packing the four values with
 * ContactDriverActivity.createArguments and opening that activity through Navigator2 with those
 * extras.
 */
package com.cydaza.rider.presentation.contactdriver

import app.presentation.navigation.Navigator2
import app.analytics.voicecall.ContactDriverListener

internal class ContactDriverNavigator(
    private val activityNavigator: Navigator2
) : ContactDriverListener {

    override fun showDriverInfo(
        driverName: String,
        driverPhoto: String,
        phoneNumber: String,
        journeyId: String
    ) {
        // The listener's phoneNumber is stored under the driverPhone argument, which the activity
        // later reads through DriverPhoneExtraDelegate.
        val arguments = ContactDriverActivity.createArguments(
            driverName = driverName,
            driverPhoto = driverPhoto,
            driverPhone = phoneNumber,
            journeyId = journeyId
        )
        activityNavigator.navigateWithExtrasTo(
            newActivity = ContactDriverActivity::class.java,
            extras = arguments
        )
    }
}
