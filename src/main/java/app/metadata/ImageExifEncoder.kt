package app.metadata

import android.content.Context
import app.capture2.CaptureClassType
import com.talbetro.metadata.ExifMetadataIO
import com.talbetro.metadata.entities.ArtifactClass
import com.zenratro.seltanor.entities.SeltaNorInfo

/**
 * Writes the capture metadata into the EXIF of a captured JPEG, through [ExifMetadataIO]. The SDK
 * version and the codes read from the document are not part of that metadata.
 */
object ImageExifEncoder {

    /** Throws IllegalStateException when the image cannot be rewritten. */
    @JvmStatic
    fun encodeDocumentImage(
        context: Context,
        sdkVersion: String,
        image: ByteArray,
        bidiCodes: List<SeltaNorInfo>,
        classType: CaptureClassType,
    ): ByteArray = ExifMetadataIO.writeSydeVioMetadata(context, image, ArtifactClass.valueOf(classType.name))

    @JvmStatic
    fun encodeSelfieImage(
        context: Context,
        sdkVersion: String,
        image: ByteArray,
        selfieAlive: Boolean,
    ): ByteArray = ExifMetadataIO.writePhotoRalbeZoMetadata(context, image, selfieAlive)
}
