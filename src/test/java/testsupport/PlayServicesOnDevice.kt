package testsupport

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/*
 * Stand-ins for the parts of Google Play services that the home needs, which this host (Robolectric) lacks: the fused
 * location provider, which answers with the device's position, and the maps library's camera and marker-icon factories, which Play
 * services initialise with the map.
 */

/** The setting that places the device, `-Dstart.position=LAT,LON`; with none, Puerta del Sol, a place of the server stand-in's city. */
const val POSITION_SETTING = "start.position"

/** Where the device stands, as its location provider reports it. */
fun devicePosition(): Location {
    val (lat, lon) = (System.getProperty(POSITION_SETTING)?.takeIf { it.isNotBlank() } ?: "40.41690,-3.70348").split(",").map { it.trim().toDouble() }
    return Location("fused").apply {
        latitude = lat; longitude = lon; accuracy = 5f
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
}

/**
 * Play services' fused location provider on a device that stands at [devicePosition]: its last and current location,
 * and its updates (one, as the device doesn't move). Handed to the host in a test's Robolectric config, with
 * `com.google.android.gms.location` among its instrumented packages.
 */
@Implements(LocationServices::class)
class FusedLocationOnDevice {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client

        private val client = Proxy.newProxyInstance(FusedLocationOnDevice::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
            when (method.name) {
                "getLastLocation", "getCurrentLocation" -> Tasks.forResult(devicePosition())
                "requestLocationUpdates" -> Tasks.forResult(null).also {
                    val callback = args[1] as LocationCallback
                    Handler(args[2] as Looper).post { callback.onLocationResult(LocationResult.create(listOf(devicePosition()))) }
                }
                "removeLocationUpdates" -> Tasks.forResult(null)
                else -> throw UnsupportedOperationException("${method.name} is not on the fused location stand-in")
            }
        } as FusedLocationProviderClient
    }
}

/**
 * The maps library's camera and marker-icon factories, as Play services initialise them with the map: the screens'
 * camera updates and markers' icons are made; no map draws them here.
 */
fun initialiseMapFactories() {
    CameraUpdateFactory.zza(Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader,
        arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, _, _ -> ObjectWrapper.wrap(Any()) } as ICameraUpdateFactoryDelegate)
    BitmapDescriptorFactory.zza(Proxy.newProxyInstance(zzk::class.java.classLoader,
        arrayOf(zzk::class.java)) { _, _, _ -> ObjectWrapper.wrap(Any()) } as zzk)
}
