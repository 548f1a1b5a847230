/*
 * Immutable integer width and height. Building one from a Vector2 rounds with Math.rint, so 2.5
 * becomes 2.
 */
package com.zenratro.graphics

import androidx.annotation.Keep

import com.zenratro.math.geometry.Vector2

@Keep
class Dimension(
    val width: Int,
    val height: Int
) {
    constructor(p: Vector2): this(
        width = Math.rint(p.x).toInt(),
        height = Math.rint(p.y).toInt()
    )

    /**
     * Height over width: 1920x1080 gives 0.5625. A zero width gives Infinity or NaN instead of
     * throwing.
     */
    fun aspectRatio() = height.toDouble() / width

    fun flipAxis(): Dimension = Dimension(width = height, height = width)

    fun surface(): Int = width * height

    fun toPoint() = Vector2(x = width.toDouble(), y = height.toDouble())

    override fun toString(): String = "${this::class.simpleName}[width=$width, height=$height]"
}
