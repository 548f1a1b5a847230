/*
 * Holds the current ScreenName, starting at ScreenName.UNUSED, and exposes it read-only as a
 * StateFlow. Both setters replace the value through updateScreen.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName

import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.coroutines.flow.StateFlow

internal class ScreenNameHolder {

    private val mutable: MutableStateFlow<ScreenName> = MutableStateFlow(ScreenName.UNUSED)
    val state: StateFlow<ScreenName> = mutable
    fun setScreenName(screenName: ScreenName) = updateScreen(screenName)

    fun updateScreen(screenName: ScreenName) {
        while (true) {
            val current = mutable.value
            // Retries until compareAndSet succeeds against the value just read. Since any new
            // value is accepted, the loop ends once no other writer changes the value in between.
            if (mutable.compareAndSet(current, screenName)) {
                return
            }
        }
    }
}
