/*
 * Declares destinations as UI actions; Url2 carries a single URL string.
 */
package app.destination

import app.mvi.UiAction

sealed class Destination : UiAction {
    class Url2: Destination {
        val url: String

        constructor(url: String)  {
            this.url = url
        }
    }
}
