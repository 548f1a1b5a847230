/*
 * Sealed marker for journey events, so every implementation must share this module and package.
 */
package app.journey5

import app.ui.base.StatefulView

sealed interface JourneyEvent : StatefulView
