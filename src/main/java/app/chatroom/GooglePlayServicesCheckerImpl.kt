/*
 * Reports whether Google Play services is available on this device, as the integer status code
 * from GoogleApiAvailability for the given Context.
 */
package app.chatroom

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayServicesCheckerImpl(
        private val context: Context
) : IntTask {
    override fun execute(): Int =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
}
