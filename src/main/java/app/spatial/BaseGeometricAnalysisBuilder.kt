/*
 * Stores up to three rectangles for the concrete builders. Each setter keeps its value and returns
 * the same builder so calls can chain. Subclasses read the values back in build through the
 * nullable first, second and third properties.
 */
package app.spatial

import com.zenratro.math.geometry.Rectangle

abstract class BaseGeometricAnalysisBuilder : GeometricAnalysisBuilder {

    /**
     * Each rectangle stays null until it is set, and a later call to its setter overwrites it.
     */
    private var firstRectangle: Rectangle? = null
    private var secondRectangle: Rectangle? = null
    private var thirdRectangle: Rectangle? = null

    override fun setFirst(value: Rectangle): GeometricAnalysisBuilder {
        firstRectangle = value
        return this
    }

    override fun setSecond(value: Rectangle): GeometricAnalysisBuilder {
        secondRectangle = value
        return this
    }

    override fun setThird(value: Rectangle): GeometricAnalysisBuilder {
        thirdRectangle = value
        return this
    }

    val first: Rectangle? get() = firstRectangle

    val second: Rectangle? get() = secondRectangle

    val third: Rectangle? get() = thirdRectangle

}
