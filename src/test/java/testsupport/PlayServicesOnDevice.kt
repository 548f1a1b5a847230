package testsupport

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.FileDescriptor
import java.io.PrintWriter
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/*
 * Stand-ins for the parts of Google Play services that the home needs, which this host (Robolectric) lacks: the fused
 * location provider, which answers with the device's position, and the maps library's camera and marker-icon factories, which Play
 * services initialise with the map; and for the old generation's screens, Play services' API client, which connects, and the
 * fused location API that it serves.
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
 * Play services' API client on a device where its services are present: the client that a builder makes (the old
 * screens' one, for the fused location API) connects on the main looper, as Play services answer, and tells the connection
 * callbacks given to the builder. Handed to the host in a test's Robolectric config, with [FusedLocationApiOnDevice].
 */
@Implements(GoogleApiClient.Builder::class)
class ApiClientOnDevice {
    @RealObject private lateinit var builder: GoogleApiClient.Builder
    private val callbacks = mutableListOf<GoogleApiClient.ConnectionCallbacks>()

    @Implementation
    fun addConnectionCallbacks(listener: GoogleApiClient.ConnectionCallbacks): GoogleApiClient.Builder = builder.also { callbacks += listener }

    @Implementation
    fun build(): GoogleApiClient = Client(callbacks)

    private class Client(private val callbacks: List<GoogleApiClient.ConnectionCallbacks>) : GoogleApiClient() {
        private var connecting = false
        private var connected = false

        override fun connect() {
            if (connecting || connected) return
            connecting = true
            Handler(Looper.getMainLooper()).post {
                if (connecting) {
                    connecting = false; connected = true
                    callbacks.forEach { it.onConnected(null) }
                }
            }
        }

        override fun disconnect() { connecting = false; connected = false }
        override fun isConnected() = connected
        override fun isConnecting() = connecting

        // Not called by the app.
        override fun blockingConnect(): ConnectionResult = unsupported()
        override fun blockingConnect(timeout: Long, unit: TimeUnit): ConnectionResult = unsupported()
        override fun getConnectionResult(api: Api<*>): ConnectionResult = unsupported()
        override fun clearDefaultAccountAndReconnect(): PendingResult<Status> = unsupported()
        override fun dump(prefix: String, fd: FileDescriptor, writer: PrintWriter, args: Array<String>) = unsupported()
        override fun reconnect() = unsupported()
        override fun registerConnectionCallbacks(listener: ConnectionCallbacks) = unsupported()
        override fun registerConnectionFailedListener(listener: OnConnectionFailedListener) = unsupported()
        override fun stopAutoManage(activity: FragmentActivity) = unsupported()
        override fun unregisterConnectionCallbacks(listener: ConnectionCallbacks) = unsupported()
        override fun unregisterConnectionFailedListener(listener: OnConnectionFailedListener) = unsupported()
        override fun hasConnectedApi(api: Api<*>): Boolean = unsupported()
        override fun isConnectionCallbacksRegistered(listener: ConnectionCallbacks): Boolean = unsupported()
        override fun isConnectionFailedListenerRegistered(listener: OnConnectionFailedListener): Boolean = unsupported()
        private fun unsupported(): Nothing = throw UnsupportedOperationException("not on the API client stand-in")
    }
}

/**
 * Play services' fused location API (LocationServices.FusedLocationApi, `zzbb` in play-services-location 21) on a device
 * that stands at [devicePosition], through a connected [ApiClientOnDevice] client: its last location, and its updates
 * (one, as the device doesn't move). Handed in with `com.google.android.gms.internal.location` among the instrumented packages.
 */
@Implements(className = "com.google.android.gms.internal.location.zzbb")
class FusedLocationApiOnDevice {
    @Implementation
    fun getLastLocation(client: GoogleApiClient): Location? = if (client.isConnected) devicePosition() else null

    @Implementation
    fun requestLocationUpdates(client: GoogleApiClient, request: LocationRequest, listener: LocationListener, looper: Looper): PendingResult<Status> {
        Handler(looper).post { if (client.isConnected) listener.onLocationChanged(devicePosition()) }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS)
    }

    @Implementation
    fun removeLocationUpdates(client: GoogleApiClient, listener: LocationListener): PendingResult<Status> =
        PendingResults.immediatePendingResult(Status.RESULT_SUCCESS)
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
