/*
 * Pairs a QuickReplyState with an optional click callback. toBuilder copies both into a mutable
 * Builder, whose changes yield a new rendering from build and leave the original unchanged.
 */
package quickreply

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class QuickReplyRendering(builder: Builder) {

  val onOptionClicked: ((QuickReplyOption) -> Unit)? = builder.onOptionClicked
  val state: QuickReplyState = builder.state

  fun toBuilder(): Builder = Builder(this)

  constructor() : this(Builder())

  class Builder() {

    var state = QuickReplyState()
    var onOptionClicked: ((QuickReplyOption) -> Unit)? = null
      // The private setter means the callback is set only through setOnOptionClicked or the copy
      // constructor.
      private set

    constructor(rendering: QuickReplyRendering) : this() {
      this.onOptionClicked = rendering.onOptionClicked
      this.state = rendering.state
    }

    fun setOnOptionClicked(onOptionClicked: ((QuickReplyOption) -> Unit)?): Builder {
      this.onOptionClicked = onOptionClicked
      return this
    }

    // Applies the function to the current state and stores its result, so several calls chain in
    // order.
    fun updateState(stateUpdate: (QuickReplyState) -> QuickReplyState): Builder {
      this.state = stateUpdate.invoke(state)
      return this
    }

    fun build() = QuickReplyRendering(this)
  }
}
