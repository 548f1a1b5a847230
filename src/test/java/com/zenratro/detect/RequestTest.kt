package com.zenratro.detect

import app.detection.ObjectIdentifiers
import com.zenratro.graphics.Frame
import com.zenratro.math.geometry.Rectangle
import com.zenratro.math.geometry.Vector2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.nio.ByteBuffer

/**
 * Job 51 (document capture): the detection request that the capture files for each camera frame (CaptureDetector,
 * and DocumentCropProvider.detectObject when the capture's crop asks for no viewport): the viewport and focus point
 * it falls back on, the focus point it refuses, and the object identifiers it takes.
 */
class RequestTest {

    private fun builder() = Request.Builder().frame(Frame.createBgra(ByteBuffer.allocate(0), 1280, 720))

    @Test
    fun withNoViewportTheWholeFrameIsSearchedAroundItsCentre() {
        val request = builder().objectIdentifiers(listOf("crop")).build()

        assertEquals(Rectangle(0, 0, 1280, 720), request.viewport)
        assertEquals(Vector2(640, 360), request.viewportFocusPoint)
        assertEquals(Rectangle.empty(), request.referenceObject)
    }

    @Test
    fun aFocusPointBeyondTheViewportIsRefused() {
        val inside = builder().objectIdentifiers(listOf("crop")).viewport(Rectangle(100, 100, 400, 300))
            .viewportFocusPoint(Vector2(400, 300)).build()
        assertEquals(Vector2(400, 300), inside.viewportFocusPoint)

        assertThrows(IllegalArgumentException::class.java) {
            builder().objectIdentifiers(listOf("crop")).viewport(Rectangle(100, 100, 400, 300)).viewportFocusPoint(Vector2(401, 10)).build()
        }
    }

    @Test
    fun aListOfIdentifiersWinsOverACollectionAndNoneIsRefused() {
        val request = builder().objectIdentifierCollection(ObjectIdentifiers(listOf("old"))).objectIdentifiers(listOf("ES_IDCard_2015"))
            .build()
        assertEquals(listOf("ES_IDCard_2015"), request.objectIdentifierCollection.identifiers)

        assertThrows(IllegalArgumentException::class.java) { builder().build() }
    }

    @Test
    fun aRequestWithNoFrameIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { Request.Builder().objectIdentifiers(listOf("crop")).build() }
    }
}
