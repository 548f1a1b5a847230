/*
 * Supplies code strings by exposing the requester's watchResult stream directly, with no mapping
 * or filtering.
 */
package app.phonecode

import app.location.permissions.PermissionRequester
import io.reactivex.Observable as r_2

class ValtaTixStreamSource(private val whatsAppOTPResource: PermissionRequester) : ValtaTixStream {
    override fun execute(): r_2<String> =
        whatsAppOTPResource.watchResult()
}
