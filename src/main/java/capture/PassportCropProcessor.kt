/*
 * Crops a passport capture to its detected box plus a margin and reports the crop. Using the
 * parent's processed RGBA image, it cuts out the region, compresses it to JPEG and sends it to the
 * delegate, then passes everything on to the parent's onImageReady.
 */
package capture

import android.content.Context
import app.capture2.CaptureClassType
import camera.picture.Picture
import camera.size.CameraSize
import com.talbetro.vddocumentcapture.other.VDEnums
import com.zenratro.seltanor.entities.SeltaNorInfo
import com.zenratro.graphics.ImageUtils
import com.zenratro.math.geometry.Rectangle
import math.roundDoubleToInt
import java.nio.ByteBuffer

class PassportCropProcessor (
    context: Context,
    detection: Rectangle,
    maximumMegapixels: Double,
    picture: Picture,
    artifactClass: CaptureClassType,
    captureType: VDEnums.VDCaptureType,
    delegate: CaptureListener,
    bidiCodes: List<SeltaNorInfo>
) : BaseCropper(context, detection, maximumMegapixels, picture, artifactClass, captureType, delegate, bidiCodes) {

    override fun onImageReady (image: ByteBuffer, compressed: ByteArray, resolution: CameraSize, detection: Rectangle) {
        // Margin around the detected document, 5% of the image height
        val margin = roundDoubleToInt(resolution.height * 0.05)
        // Both origins are clamped to 0, so a box near the left or top edge still starts inside
        // the image.
        var x = roundDoubleToInt(detection.position.x) - margin
        if (x < 0) {
            x = 0
        }
        var y = roundDoubleToInt(detection.position.y) - margin
        if (y < 0) {
            y = 0
        }
        // A clamped origin gets only one margin added. With margin 10, a box at x 50 and width 100
        // gives x 40, w 160 and a width of 120. A box at x 5 clamps to 0, giving w 110.
        val w = x + (margin * (if (x != 0) 2 else 1)) + roundDoubleToInt(detection.dimensions.x)
        val iw = resolution.width
        // When the region would run past the right edge, it is cut back to end at the image edge;
        // the height below works the same way.
        val outputWidth = if (w > iw) iw - x else w - x
        val h = y + (margin * (if (y != 0) 2 else 1)) + roundDoubleToInt(detection.dimensions.y)
        val ih = resolution.height
        val outputHeight = if (h > ih) ih - y else h - y
        val capacity = ImageUtils.calculateBufferSizeForRgba(outputWidth, outputHeight)
        val output = ByteBuffer.allocateDirect(capacity)
        imageUtils.crop(image, output, resolution.width, resolution.height, x, y, outputWidth, outputHeight)
        val jpegBuffer = ByteBuffer.allocateDirect(capacity)
        val compressedSize = imageUtils.compressJpeg(output, jpegBuffer, outputWidth, outputHeight)

        val byteArray = ByteArray(compressedSize)

        jpegBuffer.get(byteArray)

        // Only the cropped JPEG goes to the delegate here, with isCrop passed as false.
        delegate.onCaptured(byteArray, false)

        // The parent hook still receives the uncropped buffer and JPEG.
        super.onImageReady(image, compressed, resolution, detection)
    }

    companion object {
    }

}
