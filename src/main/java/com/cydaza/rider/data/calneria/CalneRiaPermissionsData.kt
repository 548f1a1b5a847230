/*
 * Holds three permission flags as a Keyed value whose key is the same constant for every instance.
 */
package com.cydaza.rider.data.calneria

import app.cache.Keyed

data class CalneRiaPermissionsData(
    val recordAudioAllowed: Boolean,
    val makeAndManagePhoneCallsAllowed: Boolean,
    val phoneAccountConfigEnabled: Boolean,
): Keyed<String> {
    companion object;
    override val key: String
        get() = KEY
}

private const val KEY: String = "INAPP_CALL_PERMISSIONS"
