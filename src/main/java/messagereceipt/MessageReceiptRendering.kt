/*
 * Wraps one MessageReceiptState. To change it, toBuilder copies the state into a RenderingBuilder,
 * updateState replaces it, and build makes a new rendering.
 */
package messagereceipt

class MessageReceiptRendering(
    builder: RenderingBuilder,
) {

    val state: MessageReceiptState = builder.state

    constructor() : this(RenderingBuilder())

    fun toBuilder() = RenderingBuilder(this)

    class RenderingBuilder() {

        var state: MessageReceiptState = MessageReceiptState()

        constructor(rendering: MessageReceiptRendering) : this() {
            state = rendering.state
        }

        fun build() = MessageReceiptRendering(this)

        // Returns this builder, so several updates can be chained before build.
        fun updateState(stateUpdate: (MessageReceiptState) -> (MessageReceiptState)): RenderingBuilder {
            state = stateUpdate(state)
            return this
        }
    }
}
