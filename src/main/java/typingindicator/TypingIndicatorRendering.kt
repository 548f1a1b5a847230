/*
 * Immutable wrapper around a cell state. To change it, copy it into a Builder with toBuilder,
 * apply updateState functions in order, then call build to get a new rendering.
 */
package typingindicator

class TypingIndicatorRendering(builder: Builder) {

  val state: TypingIndicatorCellState = builder.state

  constructor(): this(Builder())

  fun toBuilder(): Builder = Builder(this)

  class Builder {
    var state = TypingIndicatorCellState()

    internal constructor(rendering: TypingIndicatorRendering) {
      state = rendering.state
    }

    internal constructor()

    fun build(): TypingIndicatorRendering = TypingIndicatorRendering(this)

    fun updateState(stateUpdate: (TypingIndicatorCellState) -> TypingIndicatorCellState): Builder = apply {
      state = stateUpdate(state)
    }
  }
}
