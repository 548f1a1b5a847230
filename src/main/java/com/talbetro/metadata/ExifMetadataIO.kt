/*
 * Embeds JSON capture metadata into a JPEG's EXIF user comment and reads it back. Each public
 * write method sets an agent and an artifact class on a MetadataBuilder. A shared path then copies
 * the bytes to a uniquely named cache file, reads its date and dimension tags through
 * ExifInterface, completes and builds the JSON, saves it back and rereads the file. The rewritten
 * bytes go with a fresh Integrity and the same timestamp into IntegrityImage, whose outerTag is
 * returned, and the temp file is removed whether or not the write succeeds. The readMetadata
 * overloads return the raw user comment string, including its prefix.
 */
package com.talbetro.metadata

import android.annotation.SuppressLint
import android.content.Context

import androidx.exifinterface.media.ExifInterface

import com.talbetro.log.Log
import com.talbetro.metadata.entities.Agent
import com.talbetro.metadata.entities.ArtifactClass
import com.talbetro.metadata.entities.Integrity
import com.talbetro.metadata.entities.IntegrityImage
import com.talbetro.util.ByteArrayUtil
import com.talbetro.util.StringUtil

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

@SuppressLint("SimpleDateFormat")
object ExifMetadataIO {

    private const val TEMP_PREFIX = "tempExifFile"
    private val TAG = ExifMetadataIO::class.simpleName

    /**
     * This formatter is shared by every caller of this singleton, so parsing is wrapped in
     * synchronized because SimpleDateFormat keeps mutable state. The pattern matches the
     * colon-separated EXIF date form.
     */
    private val exifDateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")

    // "ASCII" padded with zeros to 8 bytes
    private val ASCII_BYTES = ByteArrayUtil.byteArrayOfInts(65, 83, 67, 73, 73, 0, 0, 0)
    private val ASCII = StringUtil.convertToString(ASCII_BYTES)

    // "UNICODE" padded with a zero to 8 bytes
    private val UNICODE_BYTES = ByteArrayUtil.byteArrayOfInts(85, 78, 73, 67, 79, 68, 69, 0)
    private val UNICODE = StringUtil.convertToString(UNICODE_BYTES)

    /**
     * Falls back to the current time when TAG_DATETIME is absent or fails to parse. A parse
     * failure is only logged, so callers always get a Date.
     */
    private fun createUtcDateString(exifInterface: ExifInterface): Date {
        var dateTaken = Date()
        if (exifInterface.hasAttribute(ExifInterface.TAG_DATETIME)) {
            try {
                val exifDateString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)!!
                dateTaken = synchronized(exifDateFormat) { exifDateFormat.parse(exifDateString) }!!
            }
            catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
        return dateTaken
    }

    private fun getTemporaryFileName(): String {
        val sb = StringBuilder()
        sb.append(TEMP_PREFIX)
        sb.append("_")
        sb.append(UUID.randomUUID())
        return sb.toString()
    }

    /**
     * Reads all bytes before deleting, so the returned array is still valid after the file is
     * removed.
     */
    private fun readTempFile(tempFile: File): ByteArray {
        val data = tempFile.inputStream().use { inputStream ->
            inputStream.readBytes()
        }

        if (tempFile.exists()) {
            tempFile.delete()
        }
        return data
    }

    @JvmStatic
    fun writeSydeVioMetadata(context: Context, imageData: ByteArray, artifactClass: ArtifactClass): ByteArray {
        val metadataBuilder = MetadataBuilder()
                .setAgent(Agent.SDK_DOCUMENT_CAPTURE)
                .setArtifactClass(artifactClass)

        return writeMetadataAndAddApp0Segment(context, imageData, metadataBuilder)

    }

    private fun writeMetadataAndAddApp0Segment(
            context: Context,
            imageData: ByteArray,
            metadataBuilder: MetadataBuilder
    ): ByteArray {

        val fileTemp: File = writeTempFile(context, imageData)
        try {
            val fileTempAuxA = ExifInterface(fileTemp)
            // A missing dimension tag becomes "-1", which setHeight and setWidth reject with
            // IllegalArgumentException. Non-numeric text raises NumberFormatException from toInt,
            // so such images fail before anything is saved.
            val imageLength = fileTempAuxA.getAttribute(ExifInterface.TAG_IMAGE_LENGTH) ?: "-1"
            val createUtcDateString = createUtcDateString(fileTempAuxA)
            val imageWidth = fileTempAuxA.getAttribute(ExifInterface.TAG_IMAGE_WIDTH) ?: "-1"
            // The same Integrity instance goes into the JSON and into IntegrityImage, so both
            // carry matching rev and token values.
            val integrity = Integrity()

            val metadata = metadataBuilder
                    .setTimestamp(createUtcDateString)
                    .setMimeType("image/jpeg")
                    .setWidth(imageWidth)
                    .setHeight(imageLength)
                    .setIntegrity(integrity)
                    .build()

            // The leading 8-byte character-code prefix follows the EXIF UserComment convention,
            // and the JSON text follows it unchanged.
            fileTempAuxA.setAttribute(ExifInterface.TAG_USER_COMMENT, "$ASCII$metadata")
            fileTempAuxA.saveAttributes()

            // Reading after saveAttributes picks up the rewritten EXIF block. readTempFile already
            // deletes the file, and the finally block covers failures that happen before this
            // point.
            val dataFileTemp: ByteArray = readTempFile(fileTemp)

            val intImage = IntegrityImage(integrity, createUtcDateString, dataFileTemp)

            return intImage.outerTag
        } finally {
            if (fileTemp.exists()) {
                fileTemp.delete()
            }
        }
    }

    @JvmStatic
    fun writePhotoRalbeZoMetadata(context: Context, imageData: ByteArray, isSelfieAlive: Boolean): ByteArray {
        val metadataBuilder = MetadataBuilder()
            .setAgent(if (isSelfieAlive) Agent.SDK_SELFIE_ALIVE_CAPTURE else Agent.SDK_PHOTO_SELFIE_CAPTURE)
            .setArtifactClass(ArtifactClass.SELFIE)

        return writeMetadataAndAddApp0Segment(context, imageData, metadataBuilder)
    }

    private fun writeTempFile(context: Context, imageData: ByteArray): File {
        val dir = context.cacheDir

        // A random UUID for each call keeps concurrent writes from sharing a file.
        val file = File(dir.path, getTemporaryFileName())
        if (file.exists()) {
            file.delete()
        }

        file.outputStream().use { outputStream ->
            outputStream.write(imageData)
        }

        return file
    }

    fun readMetadata(inputStream: InputStream): String? {
        return try {
            // Any read failure, such as input that is not an image, is logged and turned into
            // null. A missing tag also yields null.
            ExifInterface(inputStream).getAttribute(ExifInterface.TAG_USER_COMMENT)
        }
        catch (e: Exception) {
            Log.e(TAG, e.message, e)
            null
        }
    }

    fun readMetadata(byteArray: ByteArray): String? {
        val stream = ByteArrayInputStream(byteArray)
        return readMetadata(stream)
    }
}
