/*
 * Holds a back-click callback and an ImageViewerState, both set through a mutable Builder.
 * toBuilder copies both values into a new Builder, so a caller can change one of them and build a
 * fresh rendering.
 */
package app.imageviewer

internal class ImageViewerRendering(builder: Builder) {

    val onBackButtonClicked: () -> Unit = builder.onBackButtonClicked

    val state: ImageViewerState = builder.state

    constructor() : this(Builder())

    class Builder() {

        // Defaults to an empty function, so invoking the callback on a default rendering does
        // nothing.
        var onBackButtonClicked: () -> Unit = ::noOp
            private set

        var state: ImageViewerState = ImageViewerState()
            private set

        constructor(copy: ImageViewerRendering) : this() {
            onBackButtonClicked = copy.onBackButtonClicked
            state = copy.state
        }

        fun onBackButtonClicked(onBackButtonClicked: () -> Unit): Builder {
            this.onBackButtonClicked = onBackButtonClicked
            return this
        }

        // Applies the transform to the current state instead of replacing it, so successive calls
        // chain: two calls that each set one field keep both fields.
        fun updateState(stateUpdate: (ImageViewerState) -> ImageViewerState): Builder {
            this.state = stateUpdate(this.state)
            return this
        }

        fun build(): ImageViewerRendering {
            return ImageViewerRendering(this)
        }

        companion object {
            @Suppress("EmptyFunctionBlock")
            private fun noOp() {
            }
        }
    }

    internal fun toBuilder(): Builder = Builder(copy = this)
}
