package com.zenratro.math.geometry

import androidx.annotation.Keep
import java.util.ArrayList
import matrices.I

/**
 * VectorSpace describes the relation between the frame, viewfinder, viewport and referenceObject object coordinates.
 */
@Keep
class VectorSpace private constructor(val frame           : Rectangle,
                                      val viewfinder      : Rectangle,
                                      val viewport        : Rectangle? = null,
                                      val referenceObject : Rectangle? = null) {

    /**
     * Collects rectangles in any order. Only build() checks which ones are present.
     */
    @Keep
    data class Builder(private var frame           : Rectangle? = null,
                       private var viewfinder      : Rectangle? = null,
                       private var viewport        : Rectangle? = null,
                       private var referenceObject : Rectangle? = null) {

        /**
         * Defines the camera frame.
         *
         * @param value defines the frame.
         */
        fun frame(value : Rectangle) = apply { frame = value }

        /**
         * Defines the viewfinder.
         *
         * @param value defines the viewfinder.
         */
        fun viewfinder(value : Rectangle) = apply { viewfinder = value }

        /**
         * Defines the viewport.
         *
         * @param value defines the viewport.
         */
        fun viewport(value : Rectangle) = apply { viewport = value }

        /**
         * Defines the referenceObject object.
         *
         * @param value defines the reference object.
         */
        fun referenceObject(value : Rectangle) = apply { referenceObject = value }

        /**
         * Frame and viewfinder are mandatory and fail with IllegalArgumentException. A missing
         * viewport or reference object falls back to the full frame.
         */
        fun build() = VectorSpace(frame           = frame ?: throw IllegalArgumentException("Frame is required"),
                                  viewfinder      = viewfinder ?: throw IllegalArgumentException("viewfinder is required"),
                                  viewport        = viewport,
                                  referenceObject = referenceObject)
    }

    private class Space2(val rectangle : Rectangle, val scale : Double) {
        /**
         * The factors are multiplied as translate then scale. Swapping them changes whether the
         * offset is scaled too.
         */
        val transform = I.times(Matrix.translate(rectangle.position)).times(Matrix.scale(scale))

        /**
         * The inverse is computed once per space when it is built.
         */
        val inverse = transform.inverse()
    }

    /**
     * Scaling index types.
     */
    @Keep
    enum class Type {
        /**
         * Ordinals are used directly as indices into spaces, so this order must match the
         * insertion order in init.
         */
        FRAME,
        VIEWFINDER,
        VIEWPORT,
        REFERENCE_OBJECT
    }

    private val spaces : List<Space2>

    init {
        val scale = Rectangle.fit(viewfinder, frame)
        // Centers the scaled viewfinder inside the frame. Example: frame (1000,800), viewfinder
        // (500,500) and scale 1.6 give scaled (800,800) and translate (100,0).
        val translate = frame.dimensions.minus(viewfinder.dimensions.times(scale)).div(2)
        val list = ArrayList<Space2>()

        // Index 0 is the frame itself at the origin with scale 1, the root that every chain in get
        // ends at.
        list.add(Space2(Rectangle(Vector2.ZERO, frame.dimensions), 1.0))
        list.add(Space2(Rectangle(translate, viewfinder.dimensions), scale))
        // Without a viewport, this space covers the whole frame at the origin, so its transform
        // adds no offset.
        list.add(viewport?.let { Space2(it, 1.0) }
            ?: Space2(Rectangle(Vector2.ZERO, list.first().rectangle.dimensions), 1.0))
        list.add(referenceObject?.let { Space2(it, 1.0) }
            ?: Space2(Rectangle(Vector2.ZERO, list.first().rectangle.dimensions), 1.0))

        // Stores a read-only copy so the list cannot grow past the four Type entries.
        spaces = list.toList()
    }

    fun firstIndex() =
        0

    /**
     * The index of the last space.
     */
    fun lastIndex() =
        this.size() - 1

    fun size() =
        spaces.size

    fun get(index : Int) =
        with(firstIndex()) {
            // Checks the index, then returns the chain from this space down to the frame at index
            // 0.
            require(this <= index && index <= lastIndex()) { "Index must be larger than or equal to $this and less than or equal to ${lastIndex()}" }

            get(index, firstIndex())
        }

    /**
     * Retrieves the matrix translating between the spaces at the given indices.
     *
     * @return a Matrix instance denoting the translation between both coordinate spaces.
     */
    operator fun get(from : Int, to : Int) =
        with(firstIndex()) {
            // Starts from identity so the loop can multiply transforms onto it.
            var result = I

            require(this <= from && from <= lastIndex()) { "The from argument must be larger than or equal to $this and less than or equal to ${lastIndex()}" }
            require(this <= to && to <= lastIndex()) { "The to argument  must be larger than or equal to $this and less than or equal to ${lastIndex()}" }

            when {
                // Equal indices return that space's own transform, not the identity.
                from == to -> result = result * spaces[from].transform
                // Multiplies transforms in ascending index order from to up to from. When to is
                // greater than from, neither branch runs and identity is returned.
                to <= from -> (to..from).forEach {
                    result = result * spaces[it].transform
                }
            }

            result
        }

    /**
     * Retrieves the matrix defining the space relative to the frame.
     *
     * @return a Matrix instance denoting the frame coordinate space.
     */
    fun frameSpace() = get(Type.FRAME.ordinal)

    /**
     * Retrieves the matrix defining the space relative to the viewfinder.
     *
     * @return a Matrix instance denoting the viewfinder coordinate space.
     */
    fun viewfinderSpace() = get(Type.VIEWFINDER.ordinal, Type.FRAME.ordinal)

    /**
     * Retrieves the matrix defining the space relative to the viewport. The viewport is usually the coordinate space
     * of the result image used for recognition.
     *
     * @return a Matrix instance denoting the viewport coordinate space.
     */
    fun viewportSpace() = get(Type.VIEWPORT.ordinal, Type.FRAME.ordinal)

    /**
     * Retrieves the matrix defining the space relative to the reference object.
     *
     * @return a Matrix instance denoting the reference object coordinate space.
     */
    fun referenceObjectSpace() = get(Type.REFERENCE_OBJECT.ordinal, Type.FRAME.ordinal)

    /**
     * Translates a rectangle coordinate relative to VectorSpace from the source coordinate space into the
     * destination coordinate space.
     */
    fun translate(from : Type, to : Type, rectangle : Rectangle) =
        rectangle * this[from.ordinal, to.ordinal]

    /**
     * Translates a vector coordinate relative to VectorSpace from the source coordinate space into the destination
     * coordinate space.
     */
    fun translate(from : Type, to : Type, point : Vector2) =
        point * this[from.ordinal, to.ordinal]
}
