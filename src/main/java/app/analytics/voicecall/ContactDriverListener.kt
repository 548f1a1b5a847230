/*
 * Receives the driver's name, photo, phone number and journey id to show them.
 */
package app.analytics.voicecall

interface ContactDriverListener {
    fun showDriverInfo(driverName: String, driverPhoto: String, phoneNumber: String, journeyId: String)
}
