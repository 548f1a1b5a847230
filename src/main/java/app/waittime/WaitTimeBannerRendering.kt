/*
 * Wraps one state value in a rendering that is changed only through its Builder. toBuilder seeds a
 * Builder with the current state, updateState replaces that state with the function's result, and
 * build creates a new rendering.
 */
package app.waittime

import zendesk.ui.android.conversation.waittimebanner.c_2

class WaitTimeBannerRendering(
    builder: Builder,
) {
    constructor() : this(Builder())

    val state: c_2 = builder.state

    fun toBuilder() = Builder(this)

    class Builder() {

        // Wait time banner state from the Zendesk UI library
        var state: c_2 = c_2()

        constructor(rendering: WaitTimeBannerRendering) : this() {
            state = rendering.state
        }

        fun build() = WaitTimeBannerRendering(this)

        // Returns the same Builder so calls can be chained before build.
        fun updateState(stateUpdate: (c_2) -> c_2): Builder {
            state = stateUpdate(state)
            return this
        }
    }
}
