package progress

/**
 * [ProgressStatus] is a utility used to render, supporting the status of the [LinearProgressIndicator].
 *
 * There are different rendering states into the [LinearProgressIndicator]
 *  - [ACTIVE] = rendering an animation showing that a value is being loaded.
 *  - [COMPLETED] = render the indicator bar fill up to 100% of the track.
 *  - [EMPTY] = render the indicator as empty.
 *
 * @see LinearProgressIndicator for the UI component using this status.
 *
 */
enum class ProgressStatus {
    /**
     * Use it to render an animation showing that a value is being loaded.
     * The animation repeats infinitely.
     */
    ACTIVE,

    /** Use it to render the indicator bar fill up to 100%. */
    COMPLETED,

    /**
     * Use it to render the indicator as empty.
     * Only the track is drawn.
     */
    EMPTY
}
