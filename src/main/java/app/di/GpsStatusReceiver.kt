/*
 * Runs the injected UseCase when the location providers change and subscribes to its Completable.
 * Injection happens on the first onReceive where the field is still unset.
 */
package app.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.cydaza.rider.RiderApplication
import devicePosition.UseCase
import javax.inject.Inject

class GpsStatusReceiver : BroadcastReceiver() {
    @Inject
    lateinit var notifyGpsStatusUpdated: UseCase

    override fun onReceive(
        ctx: Context,
        intent: Intent,
    ) {
        if (!::notifyGpsStatusUpdated.isInitialized) {
            RiderApplication.injectBroadcastReceiver(this, ctx)
        }
        if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
            // subscribe() has no error consumer, so errors go to RxJava's global handler.
            notifyGpsStatusUpdated.execute().subscribe()
        }
    }
}
