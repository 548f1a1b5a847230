/*
 * Wraps an AvatarImageState made through a Builder; toBuilder seeds a new builder with the current
 * state, and updateState transforms that state before build.
 */
package avatar2

class AvatarRendering private constructor(builder: Builder) {
  val state: AvatarImageState = builder.state

  fun toBuilder() = Builder(this)
  constructor() : this(Builder())

  class Builder() {
    var state: AvatarImageState = AvatarImageState()
    internal constructor(rendering: AvatarRendering) : this() {
      state = rendering.state
    }
    internal fun updateState(stateUpdate: (AvatarImageState) -> AvatarImageState): Builder {
      state = stateUpdate(state)
      return this
    }
    fun build(): AvatarRendering =
      AvatarRendering(this)
  }
}
