/*
 * Pixel layouts a Frame can carry, each paired with a distinct integer code.
 */
package com.zenratro.graphics

import androidx.annotation.Keep

@Keep
enum class ImageEncoding(
    val code: Int
) {
    GRAYSCALE(code = 1),
    YUV(code = 3),
    ARGB(code = 5),
    RGBA(code = 7),
    BGRA(code = 11),
    ABGR(code = 13),
    BGR(code = 17),
    RGB(code = 19)
}
