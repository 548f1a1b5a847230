package com.telrofen.welcome_sdk.data

import androidx.annotation.Keep

/**
 * The captures whose camera frames are streamed to an agent, and the streams of the ID sides.
 */
@Keep
enum class StreamFramesModule {
    ID_FRONT,
    ID_BACK,
    SELFIE_SCAN,
    STREAM_FOR_ID_FRONT,
    STREAM_FOR_ID_BACK
}
