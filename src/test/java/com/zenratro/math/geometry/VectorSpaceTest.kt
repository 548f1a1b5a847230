package com.zenratro.math.geometry

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 51 (document capture): the capture's detector places the on-screen preview and the document template in the
 * camera frame through VectorSpace.viewfinderSpace(), as CaptureDetector.updateVectorSpace does; the preview is scaled
 * to fit the frame and centred in it, in a landscape or a portrait frame. CaptureDetector.processDocumentDetection maps
 * what the detector finds in the frame back onto the preview through the inverse of that space.
 */
class VectorSpaceTest {

    private fun inFrame(frame: Rectangle, preview: Rectangle, template: Rectangle): Pair<Rectangle, Rectangle> {
        val space = VectorSpace.Builder().frame(frame).viewfinder(preview).referenceObject(template).build()
        val viewport = space.viewfinderSpace()
        return space.viewfinder.times(viewport) to space.referenceObject!!.times(viewport)
    }

    private fun assertRectangle(x: Double, y: Double, width: Double, height: Double, actual: Rectangle) {
        assertEquals(x, actual.position.x, 1e-9)
        assertEquals(y, actual.position.y, 1e-9)
        assertEquals(width, actual.width(), 1e-9)
        assertEquals(height, actual.height(), 1e-9)
    }

    @Test
    fun squarePreviewFitsTheFrameHeightAndIsCentredAcross() {
        val (preview, template) = inFrame(Rectangle(0, 0, 1200, 800), Rectangle(0, 0, 400, 400), Rectangle(100, 50, 200, 100))

        assertRectangle(200.0, 0.0, 800.0, 800.0, preview)
        assertRectangle(400.0, 100.0, 400.0, 200.0, template)
    }

    @Test
    fun widePreviewFitsTheFrameWidthAndIsCentredDown() {
        val (preview, template) = inFrame(Rectangle(0, 0, 1000, 800), Rectangle(0, 0, 500, 200), Rectangle(50, 50, 100, 100))

        assertRectangle(0.0, 200.0, 1000.0, 400.0, preview)
        assertRectangle(100.0, 300.0, 200.0, 200.0, template)
    }

    @Test
    fun tallPreviewFitsAPortraitFrameHeightAndIsCentredAcross() {
        val (preview, template) = inFrame(Rectangle(0, 0, 800, 1200), Rectangle(0, 0, 300, 600), Rectangle(50, 100, 100, 200))

        assertRectangle(100.0, 0.0, 600.0, 1200.0, preview)
        assertRectangle(200.0, 200.0, 200.0, 400.0, template)
    }

    @Test
    fun squarePreviewFitsAPortraitFrameWidthAndIsCentredDown() {
        val (preview, _) = inFrame(Rectangle(0, 0, 800, 1200), Rectangle(0, 0, 400, 400), Rectangle(0, 0, 10, 10))

        assertRectangle(0.0, 200.0, 800.0, 800.0, preview)
    }

    @Test
    fun aDetectionInTheFrameMapsBackOntoThePreview() {
        val space = VectorSpace.Builder().frame(Rectangle(0, 0, 1200, 800)).viewfinder(Rectangle(0, 0, 400, 400)).build()

        val detection = Rectangle(400, 100, 400, 200).times(space.viewfinderSpace().inverse())

        assertRectangle(100.0, 50.0, 200.0, 100.0, detection)
    }
}
