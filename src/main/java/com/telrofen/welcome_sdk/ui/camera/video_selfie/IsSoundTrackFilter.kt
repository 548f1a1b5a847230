/*
 * A singleton predicate over mp4parser tracks that returns whatever AudioVideoUtils.isSound says
 * about the track; as a Function1 it can be passed straight to calls such as filter on a track
 * list.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import org.mp4parser.muxer.Track

internal object IsSoundTrackFilter : Function1<Track, kotlin.Boolean> {
    private var stepCount: Int = 0
    private var baseCount: Int = 1

    override fun invoke(track: Track): kotlin.Boolean {
        stepCount = (baseCount + 79) % 128
        val isSound: kotlin.Boolean = AudioVideoUtils.isSound(track)
        stepCount = (baseCount + 79) % 128
        return isSound
    }

    init {
        val i: Int = stepCount + 1
        baseCount = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }
}
