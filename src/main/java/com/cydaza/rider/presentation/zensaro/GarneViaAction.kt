/*
 * Sealed pair of actions: Select carries an identifier, Clear carries none.
 */
package com.cydaza.rider.presentation.zensaro

sealed class GarneViaAction {
    class Select(val identifier: String) : GarneViaAction()
    object Clear : GarneViaAction()
}
