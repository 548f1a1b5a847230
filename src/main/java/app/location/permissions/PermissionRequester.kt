/*
 * Reactive contract for requesting permission and settings, checking the grant, and streaming
 * result strings.
 */
package app.location.permissions

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface PermissionRequester {
    fun requestPermission(): b_2

    fun requestSettings(): b_2

    fun isGranted(): a0_2<Boolean>

    fun watchResult(): r_2<String>
}
