/*
 * Turns a captured picture into a finished JPEG and hands it on. run decodes the picture's JPEG
 * into an RGBA buffer, shrinks it toward maximumMegapixels when the source is 4:3 and clearly
 * larger, rotates it upright, and re-encodes it only if either step changed the pixels. The JPEG
 * bytes get a class-name hash appended and metadata embedded. They then go to onImageReady, which
 * subclasses override, along with the RGBA buffer, the final size and the rescaled detection box,
 * and delegate.finish() runs last. Builder checks the required inputs and picks the subclass to
 * create from cropImage, cropScreen and captureType.
 */
package capture

import android.content.Context
import android.graphics.Point
import app.capture2.CaptureClassType
import app.metadata.ImageExifEncoder
import camera.picture.Picture
import camera.size.CameraSize
import com.talbetro.vddocumentcapture.other.VDEnums
import com.zenratro.seltanor.entities.SeltaNorInfo
import com.zenratro.graphics.ImageUtils
import com.zenratro.math.geometry.Matrix
import com.zenratro.math.geometry.Rectangle
import com.zenratro.math.geometry.Vector2
import com.zenratro.metadata.entities.IntegrityCalculation
import logging.Logger2
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.math.abs

/**
 * detection is read in the pixel coordinates of picture.resolution, since run rescales it from
 * that size whenever the image is downscaled.
 */
open class CaptureProcessor(
    val detection: Rectangle,
    val maximumMegapixels: Double,
    val picture: Picture,
    val artifactClass: CaptureClassType,
    val bidiCodes: List<SeltaNorInfo>,
    val captureType: VDEnums.VDCaptureType,
    val context: Context,
    val delegate: CaptureListener
) : Runnable {

    /**
     * Protected so subclasses such as PassportCropProcessor can crop and compress with the same
     * instance.
     */
    protected val imageUtils = ImageUtils()

    /**
     * Runs ImageExifEncoder over the JPEG bytes with the context, bidiCodes and class type. If
     * encoding throws IllegalStateException, the error is logged and the input bytes come back
     * unchanged, so processing continues without metadata, while any other exception propagates
     * out of run.
     */
    private fun embedMetadata (bytes: ByteArray, classType: CaptureClassType): ByteArray {
        return try {
            ImageExifEncoder.encodeDocumentImage(
                context,
                "4.23.0",
                bytes,
                bidiCodes,
                classType
            )
        } catch (e: IllegalStateException) {
            Logger2.e(CaptureProcessor::class.java.simpleName, e)
            bytes
        }
    }

    /**
     * Returns a new array holding the JPEG bytes followed by the digest that
     * IntegrityCalculation.hashString gives for the class name's bytes under "SHA-256". The input
     * array is not modified, and the output is longer by exactly the digest's length.
     */
    private fun appendClassNameHash (bytes: ByteArray, classType: CaptureClassType): ByteArray {
        val className = IntegrityCalculation.hashString(
            classType.className.toByteArray(),
            "SHA-256"
        )
        val newSize = bytes.size + className.size
        return ByteArray(newSize).apply {
            System.arraycopy(bytes, 0, this, 0, bytes.size)
            System.arraycopy(className, 0, this, bytes.size, className.size)
        }
    }

    /**
     * Decompresses into a fresh direct buffer sized by calculateBufferSizeForRgba for the given
     * dimensions; run passes picture.resolution as the JPEG's size.
     */
    private fun decodeToBuffer (buffer: ByteBuffer, size: CameraSize): ByteBuffer {
        val raw = ByteBuffer.allocateDirect(
            ImageUtils.calculateBufferSizeForRgba(
                size.width,
                size.height
            )
        )

        imageUtils.decompressJpeg(
            buffer,
            raw,
            size.width,
            size.height
        )

        return raw
    }

    /**
     * True when the aspect ratio is within 0.005 of CameraSize.SIZE_4X3's, so frames of any other
     * shape are never downscaled.
     */
    private fun hasUnitScale (size: CameraSize) = abs(size.aspectRatio - CameraSize.SIZE_4X3.aspectRatio) < 0.005f
    /**
     * Both conditions must hold, with 0.5 MP of slack over the limit: 4000x3000 is 12.0 MP, above
     * 1.0 + 0.5 under the default limit, so it qualifies, while a 1.4 MP 4:3 frame does not.
     */
    private fun needsDownscale (size: CameraSize): Boolean = (size.width * size.height) / 1000000.0 > maximumMegapixels + 0.5 && hasUnitScale(size)

    /**
     * Called once per run with the final RGBA buffer, the finished JPEG bytes, their resolution
     * and the detection in that resolution's coordinates; this base version does nothing.
     */
    protected open fun onImageReady (image: ByteBuffer, compressed: ByteArray, resolution: CameraSize, detection: Rectangle) {}

    /**
     * The per-axis factors are target over current, so going from 4000x3000 to 2000x1500 scales
     * the box by 0.5 on both axes.
     */
    private fun convertDetection (currentSize: CameraSize, targetSize: CameraSize, detection: Rectangle): Rectangle {
        val scale = Vector2.from(targetSize.toPoint()) / Vector2.from(currentSize.toPoint())

        return detection * Matrix.scale(
            scale.x,
            scale.y
        )
    }

    /**
     * Returns a fresh direct buffer sized for scaledSize, which run then uses as the current
     * image.
     */
    private fun scaleBuffer (buffer: ByteBuffer, currentSize: CameraSize, scaledSize: CameraSize): ByteBuffer {
        val scaledRaw = ByteBuffer.allocateDirect(
            ImageUtils.calculateBufferSizeForRgba(
                scaledSize.width,
                scaledSize.height
            )
        )

        imageUtils.scaleTo(
            buffer,
            scaledRaw,
            currentSize.width,
            currentSize.height,
            scaledSize.width,
            scaledSize.height
        )

        return scaledRaw
    }

    /**
     * Downscaling must come before rotation because rotateUp is given resultSize, and needsSave
     * collects whether either step altered the pixels.
     */
    override fun run () {
        val rotation = picture.rotation
        val buffer = picture.buffer
        val initSize = picture.resolution
        val detection = detection
        var imageBuffer = decodeToBuffer(buffer, initSize)
        val requiresScale = needsDownscale(initSize)
        val resultSize: CameraSize
        val dres: Rectangle
        var needsSave: Boolean

        if (requiresScale) {
            // The detection box is rescaled with the image so it stays aligned with the smaller
            // frame.
            resultSize = CameraSize.fromScale(maximumMegapixels.toFloat())
            imageBuffer = scaleBuffer(imageBuffer, initSize, resultSize)
            dres = convertDetection(initSize, resultSize, detection)
            needsSave = true
        } else {
            resultSize = initSize
            dres = detection
            needsSave = false
        }

        // Rotation works on imageBuffer using resultSize dimensions; a rotation of 0 leaves the
        // pixels and the original JPEG untouched.
        if (rotation != 0) {
            imageUtils.rotateUp(
                imageBuffer,
                resultSize.width,
                resultSize.height,
                rotation
            )
            needsSave = true
        }

        // When the original JPEG is reused, its limit is the byte count to copy; a re-encode
        // replaces it with the compressed length.
        var requiredSize = buffer.limit()

        // A scaled or rotated image must be re-encoded; otherwise the original JPEG is reused
        val destBuffer = if (needsSave) {
            // Sized from initSize rather than resultSize as room for the compressed output.
            val destBuffer = ByteBuffer.allocateDirect(
                ImageUtils.calculateBufferSizeForRgba(
                    initSize.width,
                    initSize.height
                )
            )

            requiredSize = imageUtils.compressJpeg(
                imageBuffer,
                destBuffer,
                resultSize.width,
                resultSize.height
            )

            destBuffer
        } else {
            buffer
        }

        // Flips when the position has moved, so that reading starts at index 0.
        if (destBuffer.position() != 0) {
            (destBuffer as Buffer).flip()
        }

        // get fills the whole array, so it throws BufferUnderflowException if fewer than
        // requiredSize bytes remain.
        val dataBuffer = ByteArray(requiredSize)

        destBuffer.get(dataBuffer)

        // The hash is appended before metadata is embedded, so the encoder receives the already
        // extended bytes.
        val result = embedMetadata(appendClassNameHash(dataBuffer, artifactClass), artifactClass)

        onImageReady(
            imageBuffer,
            result,
            resultSize,
            dres
        )

        // Runs only after onImageReady returns, so subclass callbacks made there come first; an
        // exception earlier in run skips it.
        delegate.finish()
    }

    /**
     * Every setter returns this same Builder for chaining; as a data class it also gets equals and
     * copy over these fields.
     */
    data class Builder @JvmOverloads constructor (
        private var cropImage: Boolean = false,
        private var cropScreen: Boolean = false,
        private var artifactClass: CaptureClassType = CaptureClassType.DOCUMENT_OBVERSE,
        private var bidiCodes: List<SeltaNorInfo>? = null,
        private var captureType: VDEnums.VDCaptureType = VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH,
        private var context: Context? = null,
        private var delegate: CaptureListener? = null,
        private var detection: Rectangle? = null,
        private var displaySize: Vector2? = null,
        private var maximumMegapixels: Double = 1.0,
        private var picture: Picture? = null
    ) {

        /**
         * Throws IllegalArgumentException when bidiCodes, context, delegate, detection or picture
         * is unset, and for displaySize only when both crop flags are on. Without cropImage the
         * result is a BaseCropper. With cropImage, cropScreen selects DisplayCropper; otherwise
         * the passport capture type selects PassportCropProcessor and any other type selects
         * DocumentCropper.
         */
        fun build (): CaptureProcessor {
            val checkedBidiCodes = bidiCodes ?: throw IllegalArgumentException(
                "Required value was null.".toString()
            )
            val checkedContext = context ?: throw IllegalArgumentException(
                "Required value was null.".toString()
            )
            val checkedDelegate = delegate ?: throw IllegalArgumentException(
                "Required value was null.".toString()
            )
            val checkedDetection = detection ?: throw IllegalArgumentException(
                "Required value was null.".toString()
            )
            val checkedPicture = picture ?: throw IllegalArgumentException(
                "Required value was null.".toString()
            )
            return if (cropImage) {
                if (cropScreen) {
                    DisplayCropper(
                        checkedContext,
                        checkedDetection,
                        maximumMegapixels,
                        checkedPicture,
                        artifactClass,
                        captureType,
                        checkedDelegate,
                        checkedBidiCodes,
                        displaySize ?: throw IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    )
                } else {
                    if (captureType == VDEnums.VDCaptureType.VD_OBVERSE_PASSPORT_WITHOUT_FLASH) {
                        PassportCropProcessor(
                            checkedContext,
                            checkedDetection,
                            maximumMegapixels,
                            checkedPicture,
                            artifactClass,
                            captureType,
                            checkedDelegate,
                            checkedBidiCodes
                        )
                    } else {
                        DocumentCropper(
                            checkedContext,
                            checkedDetection,
                            maximumMegapixels,
                            checkedPicture,
                            artifactClass,
                            captureType,
                            checkedDelegate,
                            checkedBidiCodes
                        )
                    }
                }
            } else {
                BaseCropper(checkedContext, checkedDetection, maximumMegapixels, checkedPicture, artifactClass, captureType, checkedDelegate, checkedBidiCodes)
            }
        }

        fun setArtifactClass (value: CaptureClassType): Builder {
            this.artifactClass = value
            return this
        }

        fun setBidiCodes (value: List<SeltaNorInfo>): Builder {
            this.bidiCodes = value
            return this
        }

        fun setCaptureType (value: VDEnums.VDCaptureType): Builder {
            this.captureType = value
            return this
        }

        fun setContext (value: Context): Builder {
            this.context = value
            return this
        }

        fun setCropImage (value: Boolean): Builder {
            this.cropImage = value
            return this
        }

        fun setCropScreen (value: Boolean): Builder {
            this.cropScreen = value
            return this
        }

        fun setDelegate (value: CaptureListener): Builder {
            this.delegate = value
            return this
        }

        fun setDetection (value: Rectangle): Builder {
            this.detection = value
            return this
        }

        /**
         * Converts the Android Point into the Vector2 that setDisplaySize stores.
         */
        fun setDisplaySizeFromPoint (value: Point): Builder {
            setDisplaySize(Vector2.from(value))
            return this
        }

        fun setDisplaySize (value: Vector2): Builder {
            this.displaySize = value
            return this
        }

        fun setMaximumMegapixels (value: Double): Builder {
            this.maximumMegapixels = value
            return this
        }

        fun setPicture (value: Picture): Builder {
            this.picture = value
            return this
        }
    }

    /**
     * Receives image bytes from subclasses through onCaptured, and one finish call from run once
     * processing ends.
     */
    interface CaptureListener {

        fun onCaptured (image: ByteArray, isCrop: Boolean)

        fun finish ()
    }

    companion object {
    }

}
