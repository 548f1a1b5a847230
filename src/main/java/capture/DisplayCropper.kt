/*
 * Crops the captured frame to the display's aspect ratio, keeping it centred, and compresses the
 * crop to JPEG. The listener receives that JPEG flagged true. The inherited handler then delivers
 * the already-compressed full image flagged false, so every frame yields two onCaptured calls in
 * that order.
 */
package capture

import android.content.Context
import app.capture2.CaptureClassType
import app.picture.Picture
import camera.size.CameraSize
import com.talbetro.vddocumentcapture.other.VDEnums
import com.zenratro.seltanor.entities.SeltaNorInfo
import com.zenratro.graphics.ImageUtils
import com.zenratro.math.geometry.Rectangle
import com.zenratro.math.geometry.Vector2
import java.nio.ByteBuffer
import kotlin.math.roundToInt

class DisplayCropper(
    context: Context,
    detection: Rectangle,
    maximumMegapixels: Double,
    picture: Picture,
    artifactClass: CaptureClassType,
    captureType: VDEnums.VDCaptureType,
    delegate: CaptureProcessor.CaptureListener,
    bidiCodes: List<SeltaNorInfo>,
    val displaySize: Vector2
) : BaseCropper(context, detection, maximumMegapixels, picture, artifactClass, captureType, delegate, bidiCodes) {

    override fun onImageReady(
        image: ByteBuffer,
        compressed: ByteArray,
        resolution: CameraSize,
        detection: Rectangle
    ) {
        // Takes a centred region with the display's aspect ratio, keeping the full width or the
        // full height. For a 1920x1080 image and a 2000x1000 display: scale 0.96, cropHeight 960, y 60.
        val scale = minOf(resolution.width.toFloat() / displaySize.x, resolution.height.toFloat() / displaySize.y)
        // Clamping guards against rounding pushing the crop one pixel past the image bounds.
        val cropHeight = minOf((displaySize.y * scale).roundToInt(), resolution.height)
        val y = ((resolution.height.toFloat() - cropHeight) / 2.0).roundToInt()

        // In the example above, cropWidth is 2000 × 0.96 = 1920 and x is 0, so the full width is
        // kept.
        val cropWidth = minOf((displaySize.x * scale).roundToInt(), resolution.width)
        val x = ((resolution.width.toFloat() - cropWidth) / 2.0).roundToInt()
        val bufferSize = ImageUtils.calculateBufferSizeForRgba(cropWidth, cropHeight)

        val buffer = ByteBuffer.allocateDirect(bufferSize)
        imageUtils.crop(image, buffer, resolution.width, resolution.height, x, y, cropWidth, cropHeight)

        // The JPEG output buffer gets the same capacity as the uncompressed crop.
        val dataJpeg = ByteBuffer.allocateDirect(bufferSize)
        val compressedSize = imageUtils.compressJpeg(buffer, dataJpeg, cropWidth, cropHeight)

        // Copies exactly compressedSize bytes starting at the buffer's current position.
        val bytes = ByteArray(compressedSize)
        dataJpeg.get(bytes)

        delegate.onCaptured(bytes, true)
        super.onImageReady(image, compressed, resolution, detection)
    }
}
