package app.events

import viewstate.ViewState

/**
 * The product the rider last picked, kept as a view state so checkout can preselect it.
 */
data class ProductSelection(val productId: String) : ViewState

/**
 * The key [ProductSelection] is saved and loaded under.
 */
object ProductSelectionViewState
