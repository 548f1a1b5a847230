/*
 * Holds chat-relevant journey data and decides whether calling is allowed.
 */
package app.chat

import app.journey3.CallsSetting
import com.cydaza.rider.domain.state.Driver

data class QuaneVanForChatConfiguration(
    val isHotHire: Boolean,
    val journeyId: String,
    val driver: Driver?
) {
    fun isCallingAllowed(): Boolean {
        if (isHotHire) return false

        // A null driver, missing preferences or absent entry all leave calling allowed.
        val callsDisabled = driver?.preferences?.get(CallsSetting.CALLS_DISABLED) == true
        return !callsDisabled
    }
}
