/*
 * View callbacks for adding, editing and deleting a saved location.
 */
package app.savedplace

import app.ui.base.StatefulView

interface PlaceActionListener : StatefulView {
    fun onAddLocation()
    fun onEditLocation()
    fun onDeleteLocation()
}
