/*
 * Two singleton cases each turn a screen config identifier into a route string through an imported
 * builder function.
 */
package com.cydaza.rider.presentation.location

import app.locationpicker.map.suggestionMapRoute
import location.list.buildRoute

sealed class SearchOption {

    data object Map : SearchOption() {
        fun buildMapRoute(screenConfigIdentifier: String): String = suggestionMapRoute(
            screenConfigIdentifier
        )
    }

    data object List : SearchOption() {
        /**
         * List also passes the search text and the showMapOption flag through unchanged.
         */
        fun buildListRoute(screenConfigIdentifier: String, search: String, showMapOption: Boolean): String = buildRoute(
            screenConfigIdentifier,
            search,
            showMapOption
        )
    }
}
