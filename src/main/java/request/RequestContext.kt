/*
 * Carries fixed device and client strings and formats the current time from the injected clock as
 * a UTC timestamp string. The class is open, and RiderRequestContext extends it to add
 * authorization and position data.
 */
package request

import app.injection.Clock2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

open class RequestContext(val deviceUUID: String,
                          val bundleId: String,
                          val userAgent: String,
                          val acceptLanguage: String,
                          val adyenVersion: String,
                          val isDarkThemeEnabled: String,
                          private val timeProvider: Clock2) {

    /**
     * This named companion is empty, but it still lets extension members be declared on
     * RequestContext.Defaults.
     */
    companion object Defaults

    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
     * calls. The result is fourteen digits: year, month, day, hour, minute and second, with no
     * separators.
     */
    fun getTimestamp(): String {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
        // The time zone is forced to UTC, so the string does not depend on the device's time zone.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(timeProvider.currentDate())
    }
}
