package app.location.permissions

import wl0.a0_2
import wl0.b_2
import wl0.r_2

/**
 * Requests a permission or settings and reports the grant state.
 */
interface PermissionRequester {
    fun requestPermission(): b_2

    fun requestSettings(): b_2

    fun isGranted(): a0_2<Boolean>

    fun watchResult(): r_2<String>
}
