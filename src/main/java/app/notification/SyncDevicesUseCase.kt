/*
 * Declares one operation that runs a device sync and emits Boolean results.
 */
package app.notification

import io.reactivex.Observable as r_2

interface SyncDevicesUseCase {

    fun execute(): r_2<Boolean>

}
