/*
 * Compares the second rectangle against the first, which serves as the reference. It reports the
 * area difference, the displacement between the two centers, and that displacement scaled by the
 * reference dimensions. The first and second rectangles must be set before build, and the third is
 * not read.
 */
package app.spatial

import com.zenratro.detect.spatial.GeometricAnalysis
import com.zenratro.math.geometry.Vector2

class AbsoluteGeometricAnalysisBuilder : BaseGeometricAnalysisBuilder() {

    override fun build(): GeometricAnalysis {

        // A missing first or second rectangle makes build throw IllegalArgumentException instead
        // of returning a partial analysis.
        val firstRect = first
            ?: throw IllegalArgumentException("Required value was null.")

        val secondRect = second
            ?: throw IllegalArgumentException("Required value was null.")

        val otherDimensions = secondRect.dimensions
        val expectedDimensions = firstRect.dimensions

        // For both area calls, the second rectangle's dimensions are the receiver and the first's
        // are the argument.
        val areaDelta = otherDimensions.absoluteAreaDelta(expectedDimensions)
        val areaDisplacement = otherDimensions.relativeAreaDelta(expectedDimensions)

        // The vector points from the first rectangle's center to the second's.
        val displacementVector = (secondRect.absoluteCenter() - firstRect.absoluteCenter())
        val displacementVectorMagnitude = displacementVector.magnitude()

        // Avoid dividing by empty dimensions
        val relativeDisplacementVector: Vector2 = when {
            // When expectedDimensions equal Vector2.zero(), both relative values fall back to
            // Vector2.zero() and 0.0 instead of dividing.
            expectedDimensions != Vector2.zero() -> displacementVector / expectedDimensions
            else -> Vector2.zero()
        }

        val relativeDisplacementVectorMagnitude: Double = when {
            relativeDisplacementVector != Vector2.zero() -> relativeDisplacementVector.magnitude()
            else -> 0.0
        }

        return GeometricAnalysis(
            areaDelta,
            displacementVectorMagnitude,
            displacementVector,
            areaDisplacement,
            relativeDisplacementVectorMagnitude,
            relativeDisplacementVector
        )

    }

}
