/*
 * A saved-state store that also holds a mutable UiState2 for the screen.
 */
package app.ui.base

import viewstate.SavedStateStore

interface StatefulView : SavedStateStore {
  var state: UiState2
}
