/*
 * Immutable holder of a divider state, paired with a mutable builder for copy-and-modify edits.
 * toBuilder seeds a builder with the current state, update swaps that state through a function,
 * and build snapshots it into a new rendering.
 */
package messages

class MessagesDividerRendering(builder: MessagesDividerRenderingBuilder) {

  val state: MessagesDividerState = builder.state

  /**
   * With no arguments the state takes the MessagesDividerState defaults of empty text and null
   * colours and style.
   */
  constructor() : this(MessagesDividerRenderingBuilder())
  fun toBuilder(): MessagesDividerRenderingBuilder =
    MessagesDividerRenderingBuilder(this)

  class MessagesDividerRenderingBuilder(){

    var state: MessagesDividerState = MessagesDividerState()

    constructor(rendering: MessagesDividerRendering) : this() {
      state = rendering.state
    }

    fun build(): MessagesDividerRendering = MessagesDividerRendering(this)

    fun update(stateUpdate: (MessagesDividerState) -> MessagesDividerState): MessagesDividerRenderingBuilder {
      state = stateUpdate(state)
      return this
    }
  }
}
