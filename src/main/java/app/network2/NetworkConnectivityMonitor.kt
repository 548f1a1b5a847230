/*
 * Exposes network connectivity as an RxJava Observable of ConnectionState. Each subscription first
 * emits the state from isConnected. It then registers its own NetworkStatusCallback for networks
 * that have internet capability over Wi-Fi or cellular and forwards that callback's changes.
 * Cancelling the subscription unregisters the callback.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.rxutil.emitNext
import connectivity.ConnectionService2
import connectivity.ConnectionState
import io.reactivex.Observable as r_2
import io.reactivex.ObservableEmitter as t_2

class NetworkConnectivityMonitor(context: Context) : ConnectionService2 {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()
    var statusCallback: NetworkStatusCallback? = null

    /**
     * When there is no active network, activeNetworkInfo is null, and that case is reported as
     * disconnected.
     */
    override fun isConnected(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected ?: false

    private fun subscribe(emitter: t_2<ConnectionState>) {

        // This happens before registration, so the first value reflects the state at subscription
        // time instead of waiting for a callback event.
        if (this.isConnected()) {
            emitter.emitNext(ConnectionState.CONNECTED)
        } else {
            emitter.emitNext(ConnectionState.DISCONNECTED)
        }

        val callback = NetworkStatusCallback { status -> emitStatus(emitter, status) }
        // Kept as the most recently registered instance; each subscription unregisters its own.
        this.statusCallback = callback

        connectivityManager.registerNetworkCallback(networkRequest, callback)
        // The cancellable captures this subscription's own callback, so unregistering does not
        // depend on statusCallback, which later subscriptions overwrite.
        emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
    }

    private fun emitStatus(emitter: t_2<ConnectionState>, status: ConnectionState) {
        emitter.emitNext(status)
    }

    private fun unsubscribe() {
        statusCallback = null
    }

    override fun observeConnection(): r_2<ConnectionState> {
        // A callback is registered for each subscription, and disposing it unregisters that
        // subscription's callback.
        val observable = r_2.create<ConnectionState> { emitter -> subscribe(emitter) }
            .doOnDispose { unsubscribe() }

        return observable
    }

}
