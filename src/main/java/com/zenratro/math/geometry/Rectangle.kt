/*
 * Models an axis-aligned rectangle as a top-left position plus width and height, both held as
 * Vector2. Its four corners come from get and boundaries. The containment and intersection tests,
 * the matrix transform and merge all work from those corners or from position + dimensions. The
 * companion converts from Android Rect and Point values and computes a fit scale between two
 * rectangles, while toRect converts back by truncating to integers.
 */
package com.zenratro.math.geometry

import android.graphics.Point
import android.graphics.Rect
import androidx.annotation.Keep
import kotlin.math.max
import kotlin.math.min

@Keep
public class Rectangle(public val position: Vector2, public val dimensions: Vector2) {
    public constructor(x: Long, y: Long, width: Long, height: Long) : this(Vector2(x, y), Vector2(width, height))
    public constructor(x: Int, y: Int, width: Int, height: Int) : this(Vector2(x, y), Vector2(width, height))
    public constructor(x: Float, y: Float, width: Float, height: Float) : this(Vector2(x, y), Vector2(width, height))
    public constructor(x: Double, y: Double, width: Double, height: Double) : this(Vector2(x, y), Vector2(width, height))

    /**
     * One value serves as both coordinates and both sizes, so Rectangle(5) sits at (5, 5) with
     * size 5x5.
     */
    public constructor(value: Int) : this(Vector2(value, value), Vector2(value, value))
    public constructor(positionValue: Int, sizeValue: Int) : this(Vector2(positionValue, positionValue), Vector2(sizeValue, sizeValue))

    public companion object {
        /**
         * A rectangle at the origin with no size.
         */
        @JvmStatic
        public fun empty(): Rectangle = Rectangle(Vector2.zero(), Vector2.zero())

        // One shared instance built once, whereas empty() builds a new rectangle on every call.
        public val EMPTY: Rectangle = Rectangle(0, 0, 0, 0)

        @JvmStatic
        public fun from(point: Vector2): Rectangle = Rectangle(Vector2.zero(), point)

        // Rect.width() and height() are right - left and bottom - top, so an unsorted Rect yields
        // negative dimensions.
        @JvmStatic
        public fun from(rect: Rect): Rectangle = Rectangle(rect.left, rect.top, rect.width(), rect.height())

        @JvmStatic
        public fun from(point: Point, parent: Vector2): Rectangle {
            // Centers a box of the point's size in an area of size parent at the origin. For
            // example, parent (100, 50) and point (20, 10) give position (40, 20).
            val pointVec = Vector2.from(point)
            val position = (parent - pointVec) / 2.0
            return Rectangle(position.x, position.y, pointVec.x, pointVec.y)
        }

        @JvmStatic
        public fun from(point: Point, parent: Rectangle): Rectangle {
            val pointVec = Vector2.from(point)
            // Uses the same centering, offset by the parent's position. A parent at (10, 10) sized
            // 100x50 with point (20, 10) gives position (50, 30).
            val position = parent.position + (parent.dimensions - pointVec) / 2.0
            return Rectangle(position.x, position.y, pointVec.x, pointVec.y)
        }

        @JvmStatic
        public fun from(point: Point): Rectangle {
            return Rectangle(0, 0, point.x, point.y)
        }

        /**
         * This function obtains the scale factor needed to fit the old rectangle into the new rectangle.
         */
        @JvmStatic
        public fun fit(rectangle: Rectangle, onto: Rectangle): Double {
            // A source wider than the target matches widths. Otherwise heights are
            // matched. For example, 200x100 onto 100x100 gives 0.5.
            val heightProportion = if (onto.aspectRatio() >= 1) {
                if (rectangle.aspectRatio() > onto.aspectRatio()) {
                    onto.dimensions.x / rectangle.dimensions.x
                } else {
                    onto.dimensions.y / rectangle.dimensions.y
                }
            } else {
                // Ties pick widths here but heights above, and equal ratios make both quotients
                // equal anyway. Example: 25x100 onto 100x200 has ratio 0.25 < 0.5, so heights give
                // 2.0.
                if (rectangle.aspectRatio() < onto.aspectRatio()) {
                    onto.dimensions.y / rectangle.dimensions.y
                } else {
                    onto.dimensions.x / rectangle.dimensions.x
                }
            }
            return heightProportion
        }
    }

    public fun intersects(other: Rectangle): Boolean {
        // Destructuring takes get(0), get(1) and get(3): the top-left, top-right and bottom-left
        // corners. Bottom-right is skipped.
        val (widthPoint, widthPoint2, _, heightPoint) = boundaries()
        val (otherWidthPoint, otherWidthPoint2, _, otherHeightPoint) = other.boundaries()

        // The comparisons are strict, so rectangles that only share an edge do not intersect. For
        // (0, 0, 10, 10) and (10, 0, 5, 5) the test fails on 10 <= 10.
        if (widthPoint.x >= otherWidthPoint2.x || widthPoint2.x <= otherWidthPoint.x ||
            widthPoint.y >= otherHeightPoint.y || heightPoint.y <= otherWidthPoint.y
        ) {
            return false
        }
        return true
    }

    public fun overlays(other: Rectangle): Boolean {
        // The third and fourth values are get(2), the bottom-right corner, and get(3), the
        // bottom-left one. In that order the eight checks hold when this rectangle lies inside
        // other, edges included.
        val (topLeft, topRight, bottomLeft, bottomRight) = boundaries()
        val (otherTopLeft, otherTopRight, otherBottomLeft, otherBottomRight) = other.boundaries()

        return topLeft.x >= otherTopLeft.x && topLeft.y >= otherTopLeft.y &&
            topRight.x <= otherTopRight.x && topRight.y >= otherTopRight.y &&
            bottomLeft.x <= otherBottomLeft.x && bottomLeft.y <= otherBottomLeft.y &&
            bottomRight.x >= otherBottomRight.x && bottomRight.y <= otherBottomRight.y
    }

    public fun envelops(other: Rectangle): Boolean {
        // Mirror of overlays: it holds when other lies inside this rectangle.
        val (topLeft, topRight, bottomLeft, bottomRight) = boundaries()
        val (otherTopLeft, otherTopRight, otherBottomLeft, otherBottomRight) = other.boundaries()

        return topLeft.x <= otherTopLeft.x && topLeft.y <= otherTopLeft.y &&
            topRight.x >= otherTopRight.x && topRight.y <= otherTopRight.y &&
            bottomLeft.x >= otherBottomLeft.x && bottomLeft.y >= otherBottomLeft.y &&
            bottomRight.x <= otherBottomRight.x && bottomRight.y >= otherBottomRight.y
    }

    public fun within(other: Rectangle): Boolean {
        val bottomRight = position + dimensions
        return other.contains(position) && other.contains(bottomRight)
    }

    public fun contains(p: Vector2): Boolean {
        val position = position
        // Here the local dimensions holds the bottom-right corner. Both edges count, so (0, 0, 10,
        // 10) contains (10, 10).
        val dimensions = position + dimensions
        return p.x >= position.x && p.x <= dimensions.x && p.y >= position.y && p.y <= dimensions.y
    }

    public operator fun get(index: Int): Vector2 {
        // Corners run top-left, top-right, bottom-right, bottom-left, which is clockwise when y
        // grows downward.
        return when (index) {
            0 -> position // Top left.
            1 -> Vector2((position + dimensions).x, position.y) // Top right.
            2 -> position + dimensions // Bottom right.
            3 -> Vector2(position.x, (position + dimensions).y) // Bottom left.
            else -> throw IndexOutOfBoundsException("Index $index is out of bounds.")
        }
    }

    public operator fun times(matrix: Matrix): Rectangle {
        // Transforms three corners and keeps the result axis-aligned, taking position from
        // top-left, width from top-right and height from bottom-left. A diagonal 2, 3, 1 matrix on
        // (1, 1, 4, 4) gives (2, 3) with size 8x12.
        val points = boundaries()

        val bottomLeft = matrix * points[3]
        val topLeft = matrix * points[0]
        val topRight = matrix * points[1]

        val width = topRight.x - topLeft.x
        val height = bottomLeft.y - topLeft.y
        val dimensions = Vector2(width, height)

        return Rectangle(topLeft, dimensions)
    }

    public fun isNotEmpty(): Boolean = !isEmpty()

    /**
     * Position counts too, so a zero-size rectangle away from the origin is not empty.
     */
    public fun isEmpty(): Boolean = (position.dot(position) == 0.0) && (dimensions.dot(dimensions) == 0.0)

    public fun merge(other: Rectangle): Rectangle {
        val tlA = position
        val brA = position + dimensions
        val tlB = other.position
        val brB = other.position + other.dimensions

        // Builds the smallest box covering both: (0, 0, 10, 10) merged with (5, 5, 10, 10) gives
        // (0, 0) with size 15x15.
        val tlC = Vector2(min(tlA.x, tlB.x), min(tlA.y, tlB.y))
        val dimensions = Vector2(max(brA.x, brB.x) - tlC.x, max(brA.y, brB.y) - tlC.y)

        return Rectangle(tlC, dimensions)
    }

    public fun boundaries(): Array<Vector2> {
        return arrayOf(get(0), get(1), get(2), get(3))
    }

    /**
     * Measured from the rectangle's own position, which absoluteCenter adds. For (10, 10, 4, 6)
     * these give (2, 3) and (12, 13).
     */
    public fun center(): Vector2 = dimensions / 2

    public fun absoluteCenter(): Vector2 = position + center()

    public fun width(): Double = dimensions.x

    public fun height(): Double = dimensions.y

    /**
     * A zero height gives infinity, or NaN when the width is also zero.
     */
    public fun aspectRatio(): Double = width() / height()

    public fun area(): Double = dimensions.area()

    public fun areaDelta(other: Rectangle): Double = area() / other.area()

    /**
     * toInt truncates toward zero, so a position of 1.7 becomes 1. Right and bottom come from
     * position + dimensions.
     */
    public fun toRect(): Rect =
        Rect(position.x.toInt(), position.y.toInt(), (position.x + dimensions.x).toInt(), (position.y + dimensions.y).toInt())

    public override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Rectangle) return false

        return position == other.position && dimensions == other.dimensions
    }

    public override fun hashCode(): Int = 31 * position.hashCode() + dimensions.hashCode()

    public override fun toString(): String = "${Rectangle::class.simpleName}[position=$position, dimensions=$dimensions]"
}
