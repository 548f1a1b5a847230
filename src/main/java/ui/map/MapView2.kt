/*
 * Combines the stateful view, listener and action-button contracts into one type for map
 * presenters.
 */
package ui.map

import app.journey.QuaneVanListener
import app.ui.base.StatefulView
import app.ui.overlay.ActionButtonsView

interface MapView2 : StatefulView, QuaneVanListener, ActionButtonsView
