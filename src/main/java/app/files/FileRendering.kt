/*
 * Holds a click callback and a FileState, and is built through Builder. toBuilder copies both
 * values so a caller can replace one and build a new rendering.
 */
package app.files

class FileRendering constructor(builder: Builder) {

  constructor() : this(Builder())

  val onClick = builder.onClick
  val state = builder.state

  fun toBuilder(): Builder = Builder(this)

  class Builder {
    var onClick: () -> Unit = {}
    var state = FileState()

    constructor()

    internal constructor(rendering: FileRendering) {
      onClick = rendering.onClick
      state = rendering.state
    }

    fun onClick(onCellClicked: () -> Unit): Builder = apply {
      onClick = onCellClicked
    }

    // Applies the given transformation to the current state rather than replacing it outright.
    fun state(stateUpdate: (FileState) -> FileState): Builder = apply {
      state = state.let(stateUpdate)
    }

    fun build(): FileRendering = FileRendering(this)
  }
}
