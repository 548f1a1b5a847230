/*
 * Contract for a chainable builder that takes up to three rectangles and produces a
 * GeometricAnalysis from them.
 */
package app.spatial

import com.zenratro.detect.spatial.GeometricAnalysis
import com.zenratro.math.geometry.Rectangle

interface GeometricAnalysisBuilder {
    fun setFirst(value: Rectangle): GeometricAnalysisBuilder
    fun setSecond(value: Rectangle): GeometricAnalysisBuilder
    fun setThird(value: Rectangle): GeometricAnalysisBuilder
    fun build(): GeometricAnalysis
}
