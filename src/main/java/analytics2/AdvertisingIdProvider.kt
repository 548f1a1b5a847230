/*
 * Supplies session identifiers from two sources. The synchronous call returns the device's Android
 * ID, while the observable reads the Google Play Services advertising ID. Each Play Services
 * failure is logged and passed on as an error.
 */
package analytics2

import android.content.Context
import app.rxutil.completeObservable
import app.rxutil.emitNext
import app.rxutil.errorObservable
import app.tracking.SessionIdSource
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import logging3.loggerOf
import io.reactivex.Observable as r_2
import io.reactivex.ObservableEmitter as t_2

class AdvertisingIdProvider(val context: Context) : SessionIdSource {
    override fun sessionId(): String =
        DeviceUtils.getAndroidIdOrEmpty(context)

    /**
     * Nothing here sets a scheduler, so the blocking Play Services lookup runs on whichever thread
     * subscribes.
     */
    override fun observeSessionId(): r_2<String> = r_2.create {subscriber ->
       fetchAdvertisingId(subscriber)
    }

    private fun fetchAdvertisingId(subscriber: t_2<String>) {
        try {
            val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            // A null id makes the !! throw NullPointerException, which none of the catches below
            // handle, so the completion call is skipped.
            subscriber.emitNext(id!!);
        } catch (e: GooglePlayServicesRepairableException) {
            loggerOf(this).c(e, "Error obtaining Google Play Services Adv Id")
            subscriber.errorObservable(e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            loggerOf(this).c(e, "Error obtaining Google Play Services Adv Id")
            subscriber.errorObservable(e)
        } catch (e: IOException) {
            loggerOf(this).c(e, "Error obtaining Google Play Services Adv Id")
            subscriber.errorObservable(e)
        }
        // Reached both after a successful emit and after any of the three caught failures has been
        // signalled.
        subscriber.completeObservable()
    }
}
