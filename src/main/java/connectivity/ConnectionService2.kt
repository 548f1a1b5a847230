/*
 * Contract for reading the current connection flag and streaming ConnectionState changes.
 */
package connectivity

import io.reactivex.Observable

interface ConnectionService2 {

    fun isConnected(): Boolean

    fun observeConnection(): Observable<ConnectionState>
}
