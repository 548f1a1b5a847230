package capture

import android.content.Context
import app.capture2.CaptureClassType
import app.picture.Picture
import camera.size.CameraSize
import com.talbetro.vddocumentcapture.other.VDEnums
import com.zenratro.seltanor.entities.SeltaNorInfo
import com.zenratro.math.geometry.Rectangle
import java.nio.ByteBuffer

/**
 * Arguments reach CaptureProcessor in a different order than they are received: bidiCodes come
 * before captureType, and context and delegate come last.
 */
open class BaseCropper(
    context: Context,
    detection: Rectangle,
    maximumMegapixels: Double,
    picture: Picture,
    artifactClass: CaptureClassType,
    captureType: VDEnums.VDCaptureType,
    delegate: CaptureProcessor.CaptureListener,
    bidiCodes: List<SeltaNorInfo>
) : CaptureProcessor(
    detection,
    maximumMegapixels,
    picture,
    artifactClass,
    bidiCodes,
    captureType,
    context,
    delegate
) {
    /**
     * Notifies that the display image has been correctly calculated
     *
     * @param image      Bytes without compression
     * @param compressed The compressed array of bytes
     * @param resolution Size of the image
     * @param detection  Object location
     */
    override fun onImageReady(
        image: ByteBuffer,
        compressed: ByteArray,
        resolution: CameraSize,
        detection: Rectangle
    ) {
        // Forwards the already compressed image unchanged with false. Subclasses call this after
        // sending their own crop with true, so the listener gets two captures.
        delegate.onCaptured(compressed, false)
    }
}
