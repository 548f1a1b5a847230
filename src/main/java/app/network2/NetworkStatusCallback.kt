/*
 * Turns ConnectivityManager network callbacks into ConnectionState values: onAvailable passes
 * CONNECTED to statusChange, and onLost and onUnavailable both pass DISCONNECTED.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import connectivity.ConnectionState

class NetworkStatusCallback(val statusChange: (ConnectionState) -> Unit) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        statusChange(ConnectionState.CONNECTED)
    }

    override fun onLost(network: Network) {
        statusChange(ConnectionState.DISCONNECTED)
    }

    override fun onUnavailable() {
        statusChange(ConnectionState.DISCONNECTED)
    }

}
