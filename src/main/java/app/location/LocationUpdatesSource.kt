/*
 * Supplies device positions from the fused location provider as a session source. Live fixes
 * arriving through the LocationCallback, and failures, are pushed as Result values into one shared
 * subject. Subscribing to fetchSession starts updates, and logout stops them. sessionFlow gives a
 * one-shot Maybe of the last known location, and isLoggedIn reports whether the GPS provider is
 * enabled. A lock keeps the starting and stopping of updates from interleaving.
 */
package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.deviceposition2.DevicePosition
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.rxutil.completeMaybe
import app.rxutil.emitMaybeSuccess
import app.session2.SessionSource
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging3.loggerOf
import scheduling.SchedulerProvider
import scheduling.observeOnBackgroundObservable
import scheduling.observeOnMaybe
import io.reactivex.Maybe as l
import io.reactivex.MaybeEmitter as m_2
import io.reactivex.Observable as r_2

internal class LocationUpdatesSource(
    context: Context,
    private val threadScheduler: SchedulerProvider

) : LocationCallback(),
    SessionSource {

    /**
     * Failures travel as Result values through onNext rather than onError, so one error does not
     * terminate the stream for every subscriber.
     */
    private val locationSubject: RxSubject<Result<DevicePosition>> = RxSubjectWrapper.create()
    /**
     * Held while registering and unregistering this callback, so a request and a removal on
     * different threads can't overlap.
     */
    private val lock = ReentrantLock()
    /**
     * Asks for high-accuracy fixes every INTERVAL milliseconds, so 5000 gives one fix every 5
     * seconds.
     */
    private val locationRequest: LocationRequest =
        LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, INTERVAL).build()
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val fusedClient = LocationServices.getFusedLocationProviderClient(context)

    fun requestUpdates() {
        lock.withLock {
            try {
                // Callbacks are delivered on the main looper, and an asynchronous failure of the
                // request task is forwarded to subscribers as a failed Result.
                val task = fusedClient.requestLocationUpdates(
                    locationRequest,
                    this,
                    Looper.getMainLooper()
                )

                task.addOnFailureListener { emitError(it) }
            } catch (e: SecurityException) {
                locationSubject.onNext(Result.failure(e))
            }
        }
    }

    private fun emitError(it: Exception) {
        locationSubject.onNext(Result.failure(it))
    }

    fun removeUpdates() {
        lock.withLock {
            fusedClient.removeLocationUpdates(this)
        }
    }

    override fun logout() {
        removeUpdates()
    }

    /**
     * Each new subscription calls requestUpdates, and results are observed on a background
     * scheduler.
     */
    override fun fetchSession(): r_2<Result<DevicePosition>> = locationSubject.asObservable()
        .doOnSubscribe { requestUpdates() }
        .observeOnBackgroundObservable(threadScheduler)

    /**
     * Only the GPS provider is checked; other location providers being enabled does not count.
     */
    override fun isLoggedIn(): Boolean =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    override fun sessionFlow(): l<DevicePosition?> =
        l.create { emitter: m_2<DevicePosition?> ->
            val lastLocationTask = fusedClient.lastLocation
            // A failure to read the last location is logged and completes the Maybe empty, so the
            // live updates that follow it still arrive.
            lastLocationTask.addOnFailureListener {
                logLastLocationError(lastLocationTask, it)
                emitter.completeMaybe()
            }
            lastLocationTask.addOnSuccessListener { location ->
                emitLastLocation(emitter, location)
            }
        }
            .observeOnMaybe(threadScheduler)


    private fun logLastLocationError(task: Task<Location>, it: Exception) {
        loggerOf(task).error(it, "Error getting last known location")
    }

    private fun emitLastLocation(
        emitter: m_2<DevicePosition?>,
        location: Location?
    ) {
        if (location != null) {
            // Skipped once the subscriber has disposed, so a late success callback doesn't emit
            // into a finished emitter.
            if (!emitter.isDisposed) emitter.onSuccess(location.toLocationData())
        } else {
            // A null last location, when none is cached, completes the Maybe empty rather than
            // with an error.
            emitter.completeMaybe()
        }
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        super.onLocationAvailability(availability)
        loggerOf(this).info("Location availability: " + availability.isLocationAvailable)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // A result without a last location is still sent on, as a failure Result, instead of being
        // dropped.
        locationResult.lastLocation?.let {
            locationSubject.onNext(Result.success(it.toLocationData()))
        } ?: locationSubject.onNext(Result.failure(IllegalStateException("Location is null")))

        if (!locationSubject.hasValue()) {
            logout()
        }
    }

    companion object {
        private const val INTERVAL = 5000L
    }
}
