package com.cydaza.rider.presentation.location

import locationmap.mapLocationRoute
import suggestions.suggestionListRoute

/**
 * Inside this class, Map and List name these options and shadow kotlin.collections.Map and List.
 */
sealed class SearchOption {

    data object Map : SearchOption() {
        fun buildMapRoute(screenConfigIdentifier: String): String = mapLocationRoute()(
            screenConfigIdentifier
        )
    }

    data object List : SearchOption() {
        fun buildListRoute(screenConfigIdentifier: String, search: String, showMapOption: Boolean): String = suggestionListRoute()(
            screenConfigIdentifier,
            search,
            showMapOption
        )
    }
}
