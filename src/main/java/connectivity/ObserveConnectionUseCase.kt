package connectivity

import reactive.Observable

interface ObserveConnectionUseCase {

    /**
     * Emits ConnectionState values as reported by the connection service.
     */
    fun execute(): Observable<ConnectionState>
}
