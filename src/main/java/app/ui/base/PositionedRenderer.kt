/*
 * A renderer that is given its item's position and the list size; an index of -1 means unbound.
 */
package app.ui.base

import app.recycler.Renderer

abstract class PositionedRenderer<T> : Renderer<T>() {
  var index = DEFAULT_POSITION
  var count = 0

  companion object {
    private const val DEFAULT_POSITION = -1
  }
}
