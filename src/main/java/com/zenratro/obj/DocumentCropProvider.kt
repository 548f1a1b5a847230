/*
 * Crops a document out of a BGRA frame. request rotates the pixel buffer upright, runs the spatial
 * detector on it, picks a rectangle, widens it by cropMargin and copies that region into a new
 * direct buffer. Data flows request → preProcessImage → detectObject → scaleMargin → cropObject.
 * The buffer that preProcessImage returns is the same one it passed to rotateUp, and it is reused
 * both for detection and as the crop source. Each detectObject call runs initialize, request and
 * finish on the shared detector, in that order.
 */
package com.zenratro.obj

import androidx.annotation.Keep
import com.zenratro.detect.Request
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.graphics.Dimension
import com.zenratro.graphics.Frame
import com.zenratro.graphics.ImageEncoding
import com.zenratro.graphics.ImageUtils
import com.zenratro.math.geometry.Rectangle
import com.zenratro.math.geometry.Vector2
import math.roundDoubleToInt
import java.nio.ByteBuffer

/**
 * Obtain a crop of the document object in one request
 *
 * In order to properly work the image received through the [Frame] should be a BGRA image.
 *
 * @property imageUtils Utilities to work with images.
 * @property objectDetector Used to detect objects.
 * @property cropMargin margin percent [0-1] used to crop around the document.
 */
@Keep
class DocumentCropProvider(
    val imageUtils: ImageUtils = ImageUtils(),
    val objectDetector: SpatialObjectDetector,
    val cropMargin: Double = 0.06
) : ObjectCropProvider {

    /**
     * Builds a single-channel copy of a BGRA buffer in a newly allocated direct buffer sized by
     * ImageUtils for grayscale, returned as an upright frame.
     */
    fun createGrayscaleFrame(src: ByteBuffer, dimensions: Dimension): Frame {
        val bufferSize = ImageUtils.calculateBufferSizeForGrayscale(dimensions)
        val buffer = ByteBuffer.allocateDirect(bufferSize)
        imageUtils.convertBgraToGrayscale(
            src = src,
            dst = buffer,
            width = dimensions.width,
            height = dimensions.height
        )
        return Frame(buffer, dimensions, ImageEncoding.GRAYSCALE, 0)
    }

    /**
     * Copies the region of detectedObject out of the BGRA source into a new direct buffer; the
     * returned frame carries the crop's own dimensions, not the source's.
     */
    fun cropObject(src: ByteBuffer, dimensions: Dimension, detectedObject: Rectangle): Frame {
        val cropDimensions = Dimension(detectedObject.dimensions)
        val bufferSize = ImageUtils.calculateBufferSizeForRgba(dimensions)
        // A zero or negative size makes require throw IllegalArgumentException before any
        // allocation.
        require(bufferSize > 0) {
            "The buffer for the crop can't be zero or negative."
        }
        val buffer = ByteBuffer.allocateDirect(bufferSize)
        // The frame wraps the same buffer that crop fills next, so it is created before the copy
        // and still returns the cropped pixels.
        val frame = Frame(buffer, cropDimensions, ImageEncoding.BGRA, 0)
        imageUtils.crop(
            src = src,
            dst = buffer,
            width = dimensions.width,
            height = dimensions.height,
            x = roundDoubleToInt(detectedObject.position.x),
            y = roundDoubleToInt(detectedObject.position.y),
            newWidth = cropDimensions.width,
            newHeight = cropDimensions.height
        )
        return frame
    }

    /**
     * Gives the detector a builder request over the upright frame, with the caller's earlier
     * detection as actualDetection and the "crop" identifier.
     */
    fun detectObject(request: CropRequest, frame: Frame): Rectangle {
        val detectRequest = Request.Builder()
            .frame(frame)
            .run {
                // run returns the builder unchanged when the optional value is null, so
                // referenceObject and viewport are only set when present.
                request.referenceObject?.let { rect ->
                    referenceObject(rect)
                } ?: this
            }
            .run {
                request.viewport?.let { rect ->
                    viewport(rect)
                } ?: this
            }
            .actualDetection(request.detectedObject)
            .useCropAlgorithm(true)
            .objectIdentifiers(listOf("crop"))
            .build()

        // require throws IllegalArgumentException if initialize or finish returns false; a failed
        // initialize means no detection is attempted.
        require(objectDetector.initialize())
        val result = objectDetector.request(detectRequest)
        require(objectDetector.finish())
        return result.candidate
    }

    fun preProcessImage(src: ByteBuffer, dimensions: Dimension, orientation: Int): ByteBuffer {
        imageUtils.rotateUp(src, dimensions.width, dimensions.height, orientation)
        return src
    }

    override fun request(request: CropRequest): CropResult {
        val sourceFrame = request.frame
        val sourceDimensions = sourceFrame.dimensions
        // Detection below reads an upright frame over this buffer, so it sees the rotated image
        // with its rotated size.
        val preProcessedFrame = preProcessImage(sourceFrame.data, sourceDimensions, sourceFrame.orientation)
        // Quarter-turn orientations swap width and height, e.g. 1920x1080 with orientation 90 or
        // 270 becomes 1080x1920; 0 and 180 keep the size.
        val dimensions = if (sourceFrame.orientation % 180 != 0) {
            Dimension(Vector2(sourceDimensions.height.toDouble(), sourceDimensions.width.toDouble()))
        } else {
            sourceDimensions
        }
        val uprightFrame = Frame(preProcessedFrame, dimensions, ImageEncoding.BGRA, 0)

        // Fallback order: the detector's candidate if non-empty, else the request's detectedObject
        // if non-empty, else a rectangle covering the whole upright frame.
        val detectedObject = detectObject(request, uprightFrame)
            .let { rectangle ->
                rectangle.takeIf { it.isNotEmpty() }
                    ?: request.detectedObject.takeIf { it.isNotEmpty() }
            }
            .let { rectangle ->
                rectangle?.takeIf { it.isNotEmpty() }
                    ?: Rectangle(0, 0, dimensions.width, dimensions.height)
            }

        val resultBuilder = CropResult.Builder()
            .request(request)

        var cropArea = detectedObject
        // Only a non-empty area gets a margin and a crop; otherwise the result carries the area
        // but no crop image.
        if (detectedObject.isNotEmpty()) {
            cropArea = scaleMargin(detectedObject, dimensions.toPoint(), cropMargin)
            resultBuilder.crop(cropObject(preProcessedFrame, dimensions, cropArea))
        }

        return resultBuilder
            .cropArea(cropArea)
            .build()
    }

    /**
     * Grows the rectangle by margin around its centre, then keeps it inside the parent. Example:
     * (100,200) size 500x300 with margin 0.06 becomes size 530x318, offset (15,9), top-left
     * (85,191).
     */
    fun scaleMargin(
        detectedObject: Rectangle,
        parentDimensions: Vector2,
        margin: Double
    ): Rectangle {
        val newDimensions = detectedObject.dimensions.times(1.0 + margin)
        val offsetVector = newDimensions.minus(detectedObject.dimensions).div(2.0)
        val topLeftPosition = detectedObject.position.minus(offsetVector)
            .let { position ->
                if (position.x < 0) {
                    Vector2(0.0, position.y)
                } else {
                    position
                }
            }
            .let { position ->
                if (position.y < 0) {
                    Vector2(position.x, 0.0)
                } else {
                    position
                }
            }

        val bottomRightPosition = topLeftPosition.plus(newDimensions)
        // Holds the overshoot past the parent on both axes; a positive component is trimmed from
        // the width or height below.
        val exceedX = bottomRightPosition.minus(parentDimensions)

        val updatedDimensions = newDimensions
            .let { dimensions ->
                if (exceedX.x > 0) {
                    Vector2(dimensions.x - exceedX.x, dimensions.y)
                } else {
                    dimensions
                }
            }.let {
                if (exceedX.y > 0) {
                    Vector2(it.x, it.y - exceedX.y)
                } else {
                    it
                }
            }

        return Rectangle(topLeftPosition, updatedDimensions)
    }
}
