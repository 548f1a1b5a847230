package com.zenratro.metadata.entities

import app.capture2.SessionToken
import app.detection.fps.ByteUtils
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Creates and stores the metadata chunk
 * @param integrity Integrity object containing the random bytes to seed the keys on.
 * @param date Date the image was taken.
 * @param bytes Image to generate the metadata from.
 */
class IntegrityEnvelope @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class) internal constructor(
    integrity: SessionToken,
    date: Date,
    bytes: ByteArray
) {
    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
    private val macAlgorithm = "HmacSHA256"
    private val digestAlgorithm = "SHA-256"
    private val header = "VDAS0\u0000"
    private val prefixA = ByteUtils.toBytes(0xFF, 0xE0)
    private val prefixB = ByteUtils.toBytes(0xFF, 0xD9)

    // The key derived from the timestamp and the session's random bytes authenticates the image.
    private val innerTag = hmac(hmac(hashTimestamp(date), integrity.randomBytes), bytes)
    val outerTag = assemble(ByteUtils.encodeAscii(header), bytes)

    private fun assemble(headerHash: ByteArray, imageBytes: ByteArray): ByteArray {
        val inner = headerHash + innerTag + prefixB
        val outer = prefixA + encodeLength(inner) + inner
        return imageBytes.dropLast(prefixB.size).toByteArray() + outer
    }

    private fun encodeLength(bytes: ByteArray): ByteArray {
        return byteArrayOf(0, bytes.size.toByte())
    }

    private fun hashTimestamp(date: Date): ByteArray {
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dateString = dateFormat.format(date)
        val seconds = Calendar.getInstance().apply { time = date }[Calendar.SECOND]
        val key = KeyTable.selectKey(seconds)
        return IntegrityCalculation.hashString(ByteUtils.encodeAscii(dateString) + key, digestAlgorithm)
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    private fun hmac(ikm: ByteArray, salt: ByteArray) = IntegrityCalculation.generateMac(ikm, salt, macAlgorithm)
}
