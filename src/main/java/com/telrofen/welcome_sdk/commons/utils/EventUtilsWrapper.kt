/*
 * Holds a repository, a ScreenNameHolder and Modules so events go through EventUtils without
 * passing them each time. sendEvent hands the current ScreenName to EventUtils.sendEvent, while
 * sendWithScreenName writes the screen name into the map and sends it through supportSendEvent.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules

internal class EventUtilsWrapper(
    private val repository: IncodeWelcomeRepository,
    private val screenNameHolder: ScreenNameHolder,
    private val modules: Modules,
) {

    /**
     * The cast throws if the holder's value is null or not a ScreenName.
     */
    private fun currentScreenName(): ScreenName =
        screenNameHolder.state.value as ScreenName

    /**
     * Mutates and returns the caller's own map, overwriting any existing screen-name entry.
     */
    private fun addScreenName(map: HashMap<String, Any>): HashMap<String, Any> {
        map[EventValues.SCREEN_NAME.value] = currentScreenName().name
        return map
    }

    private fun dispatch(event: Event, map: HashMap<String, Any>) {
        EventUtils.supportSendEvent(repository, event.value, modules, map)
    }

    fun sendEvent(event: Event) {
        EventUtils.sendEvent(repository, event, modules, currentScreenName())
    }

    fun sendWithScreenName(event: Event, map: HashMap<String, Any>) {
        dispatch(event, addScreenName(map))
    }
}
