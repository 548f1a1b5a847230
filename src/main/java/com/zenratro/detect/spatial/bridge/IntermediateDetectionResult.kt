package com.zenratro.detect.spatial.bridge

import androidx.annotation.Keep
import com.zenratro.math.geometry.Rectangle

/**
 * Intermediate detection results obtained from the detector.
 */
@Keep
class IntermediateDetectionResult {
    /**
     * Readers get the same list objects for the whole lifetime of the result. The set methods
     * clear and refill them in place rather than replacing them.
     */
    val candidates: MutableList<Rectangle> = mutableListOf()
    /**
     * Positive infinity means the value has not been reported yet. Each put call overwrites it.
     */
    var underExposureValue = Double.POSITIVE_INFINITY
    var overExposureValue = Double.POSITIVE_INFINITY
    var outOfFocusValue = Double.POSITIVE_INFINITY
    val lightBlobs: MutableList<Rectangle> = mutableListOf()
    val cameraFlashes: MutableList<Rectangle> = mutableListOf()

    /**
     * The list is cleared first, so each call replaces earlier results, and an empty array leaves
     * it empty. Values are read in groups of four. For example, [10, 20, 30, 40] becomes one
     * Rectangle(x=10, y=20, width=30, height=40). A length that is not a multiple of four throws
     * ArrayIndexOutOfBoundsException after the complete groups have been added.
     */
    private fun parseResult(list: MutableList<Rectangle>, results: IntArray) {
        list.clear()

        (0 until results.size step 4).forEach { index ->
            val x = results[index]
            val y = results[index + 1]
            val width = results[index + 2]
            val height = results[index + 3]

            list.add(Rectangle(x, y, width, height))
        }
    }

    /**
     * Sets the out of focus value.
     *
     * @param outOfFocusValue The out of focus value.
     */
    @Keep
    fun putOutOfFocusValue(outOfFocusValue: Double) {
        this.outOfFocusValue = outOfFocusValue
    }

    /**
     * Sets the over exposure value.
     *
     * @param overExposureValue The over exposure value.
     */
    @Keep
    fun putOverExposureValue(overExposureValue: Double) {
        this.overExposureValue = overExposureValue
    }

    /**
     * Sets the under exposure value.
     *
     * @param underExposureValue The under exposure value.
     */
    @Keep
    fun putUnderExposureValue(underExposureValue: Double) {
        this.underExposureValue = underExposureValue
    }

    /**
     * Sets the detected camera flashes.
     *
     * @param results The results as an array of integers in groups of x, y, width, height.
     */
    @Keep
    fun setCameraFlashes(results: IntArray) = parseResult(cameraFlashes, results)

    /**
     * Sets the detected candidates.
     *
     * @param results The results as an array of integers in groups of x, y, width, height.
     */
    @Keep
    fun setCandidates(results: IntArray) = parseResult(candidates, results)

    /**
     * Sets the detected light blobs.
     *
     * @param results The results as an array of integers in groups of x, y, width, height.
     */
    @Keep
    fun setLightBlobs(results: IntArray) = parseResult(lightBlobs, results)
}
