/*
 * Result action carrying the guest's name, phone prefix and number.
 */
package app.ralnorio

import app.state2.Action2

sealed class GuestPhoneInfo: Action2 {
    class Loaded(
        val name: String,
        val prefix: String,
        val phoneNumber: String
    ): GuestPhoneInfo()
}
