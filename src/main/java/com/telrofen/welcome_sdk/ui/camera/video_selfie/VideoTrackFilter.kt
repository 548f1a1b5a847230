/*
 * A singleton predicate over mp4parser tracks that returns the result of AudioVideoUtils.isVideo
 * unchanged; because it is a Function1<Track, Boolean>, it can be passed directly to collection
 * calls such as filter.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import org.mp4parser.muxer.Track

private var baseCount: Int = 0
private var stepCount: Int = 1
internal object VideoTrackFilter : Function1<Track, kotlin.Boolean> {
    override fun invoke(track: Track): kotlin.Boolean {
        stepCount = (baseCount + 51) % 128
        val isVideo: kotlin.Boolean = AudioVideoUtils.isVideo(track)
        val i: Int = baseCount + 115
        stepCount = i % 128
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return isVideo
    }

    init {
        stepCount = 1
        baseCount = (stepCount + 27) % 128
    }
}
