/*
 * Cuts the detected document out of the captured BGRA frame through a crop provider, compresses
 * the crop to JPEG and hands it to the listener flagged true. It then defers to the inherited
 * handler, which passes on the original compressed image flagged false. The detector and crop
 * provider factories are built afresh on every call.
 */
package capture

import android.content.Context
import app.capture2.CaptureClassType
import app.picture.Picture
import camera.size.CameraSize
import com.talbetro.vddocumentcapture.other.VDEnums
import com.zenratro.seltanor.entities.SeltaNorInfo
import com.zenratro.detect.spatial.bridge.DefaultSpatialObjectDetectorFactory
import com.zenratro.graphics.Dimension
import com.zenratro.graphics.Frame
import com.zenratro.graphics.ImageUtils
import com.zenratro.math.geometry.Rectangle
import com.zenratro.obj.CropRequest
import com.zenratro.obj.DocumentCropProviderFactory
import com.zenratro.obj.ObjectCropProviderFactory
import java.nio.Buffer
import java.nio.ByteBuffer

class DocumentCropper(
    context: Context,
    detection: Rectangle,
    maximumMegapixels: Double,
    picture: Picture,
    artifactClass: CaptureClassType,
    captureType: VDEnums.VDCaptureType,
    delegate: CaptureProcessor.CaptureListener,
    bidiCodes: List<SeltaNorInfo>
) : BaseCropper(context, detection, maximumMegapixels, picture, artifactClass, captureType, delegate, bidiCodes) {
    override fun onImageReady(
        image: ByteBuffer,
        compressed: ByteArray,
        resolution: CameraSize,
        detection: Rectangle
    ) {
        val spatialObjectDetectorFactory = DefaultSpatialObjectDetectorFactory()
        val objectCropProviderFactory: ObjectCropProviderFactory =
            DocumentCropProviderFactory(imageUtils, spatialObjectDetectorFactory)
        val frame = Frame.createBgra(
            image, resolution.width, resolution.height, 0)
        val request = CropRequest.Builder()
            .frame(frame)
            .detectedObject(detection)
            .build()
        // The crop provider is created with the context and asked to crop the frame using the
        // detected rectangle.
        val response = objectCropProviderFactory.create(context).request(request)
        // Throws IllegalArgumentException when the provider returns no crop, in which case the
        // listener receives neither image.
        val crop = requireNotNull(response.crop)

        val data = crop.data
        val cropSize: Dimension = crop.dimensions
        // The output capacity is the RGBA size of the crop's dimensions, which bounds the JPEG
        // written into it.
        val buffer = ByteBuffer.allocateDirect(ImageUtils.calculateBufferSizeForRgba(cropSize))
        //Applying JPEG to the crop
        val compressedSize = imageUtils.compressJpeg(data, buffer, cropSize.width, cropSize.height)

        // Flipping sets the limit to the written length and rewinds to zero, so the following get
        // reads the JPEG from its start. The cast to Buffer keeps the call bound to Buffer.flip,
        // avoiding the covariant ByteBuffer override that newer JDKs add.
        if (buffer.position() != 0) {
            (buffer as Buffer).flip()
        }
        val bytes = ByteArray(compressedSize)
        buffer.get(bytes)
        delegate.onCaptured(bytes, true)
        super.onImageReady(image, compressed, resolution, detection)
    }
}
