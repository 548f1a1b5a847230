package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName

import app.flow.l0_2
import app.flow.w_2

import kotlinx.coroutines.flow.StateFlow

internal class ScreenNameHolder {

    private val mutable: w_2<ScreenName> = l0_2.a(ScreenName.UNUSED)
    val state: StateFlow<ScreenName> = mutable
    fun setScreenName(screenName: ScreenName) = updateScreen(screenName)

    fun updateScreen(screenName: ScreenName) {
        while (true) {
            val current = mutable.value
            if (mutable.compareAndSet(current, screenName)) {
                return
            }
        }
    }
}
