package loading.indicator

/**
 * Rendering model for the [LoadingIndicator].
 *
 * @param builder The builder holding the component state.
 */
class LoadingIndicatorRendering(builder: Builder) {

    /**
     * Copied from the builder once at construction, so later builder updates do not change this
     * rendering.
     */
    val state: LoadingIndicatorState = builder.state

    constructor() : this(Builder())

    /** Returns a new [Builder] instance configured with this rendering. */
    fun toBuilder(): Builder = Builder(this)

    class Builder() {

        var state: LoadingIndicatorState = LoadingIndicatorState()
            private set

        // Starts from an existing rendering's state, so updates are applied on top of it.
        constructor(rendering: LoadingIndicatorRendering) : this() {
            state = rendering.state
        }

        /** Returns a new [LoadingIndicatorRendering] with the parameters of this builder. */
        fun build(): LoadingIndicatorRendering = LoadingIndicatorRendering(this)

        /** Update the component state. */
        fun updateState(stateUpdate: (LoadingIndicatorState) -> LoadingIndicatorState): Builder {
            // Replaces the state with the function's result and returns this builder so calls can
            // be chained.
            state = stateUpdate(state)
            return this
        }
    }
}
