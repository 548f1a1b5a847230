/*
 * Two capture kinds: a document or a video.
 */
package com.zenratro.vdlibraryimageprocessing

import androidx.annotation.Keep

@Keep
enum class CaptureType {
    DOCUMENT,
    VIDEO
}
