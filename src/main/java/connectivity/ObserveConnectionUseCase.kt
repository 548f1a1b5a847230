/*
 * Use-case contract that exposes a stream of ConnectionState values.
 */
package connectivity

import io.reactivex.Observable

interface ObserveConnectionUseCase {

    fun execute(): Observable<ConnectionState>
}
