/*
 * Empty screen contract; its class also keys saved view state lookup.
 */
package app.savedplace

import app.ui.base.StatefulView

interface AddOrUpdatePlaceScreen : StatefulView {
}
