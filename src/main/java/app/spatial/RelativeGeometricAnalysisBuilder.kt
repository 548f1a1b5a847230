/*
 * Measures a detected face, the third rectangle, against the second rectangle as reference; the
 * first rectangle is not read. Unlike the absolute builder, it scales displacement by the detected
 * face's dimensions.
 */
package app.spatial

import com.zenratro.detect.spatial.GeometricAnalysis

class RelativeGeometricAnalysisBuilder : BaseGeometricAnalysisBuilder() {

    override fun build(): GeometricAnalysis {

        val documentRectangleRect = second
            ?: throw IllegalArgumentException("Required value was null.")

        val detectedFaceRect = third
            ?: throw IllegalArgumentException("Required value was null.")

        val referenceFaceDimensions = documentRectangleRect.dimensions
        val detectedFaceDimensions = detectedFaceRect.dimensions

        val areaDelta = detectedFaceDimensions.absoluteAreaDelta(referenceFaceDimensions)
        // Here the reference is the receiver and the detected face the argument, the reverse of
        // the absoluteAreaDelta call above.
        val areaDisplacement = referenceFaceDimensions.relativeAreaDelta(detectedFaceDimensions)

        // The vector runs from the detected face's center to the reference center, the opposite
        // direction from the absolute builder.
        val displacementVector = (documentRectangleRect.absoluteCenter() - detectedFaceRect.absoluteCenter())
        val displacementVectorMagnitude = displacementVector.magnitude()

        val relativeDisplacement = displacementVector / detectedFaceDimensions
        val relativeDisplacementVectorMagnitude: Double = relativeDisplacement.magnitude()

        return GeometricAnalysis(
            areaDelta,
            displacementVectorMagnitude,
            displacementVector,
            areaDisplacement,
            relativeDisplacementVectorMagnitude,
            relativeDisplacement
        )

    }


}
