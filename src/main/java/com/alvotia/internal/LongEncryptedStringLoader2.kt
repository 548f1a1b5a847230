/*
 * Acts as a String supplier. Each invocation slices its embedded blob into key and payload,
 * decrypts the payload through CipherEngine with a table from ByteTableFactory, clears that table
 * and returns the trimmed UTF-8 result.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader2 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x7E, 0x51, 0xD4.toByte(), 0x0A,
            0xD7.toByte(), 0x23, 0x8A.toByte(), 0xD5.toByte(),
            0xB5.toByte(), 0x2F, 0x12, 0x11,
            0xAC.toByte(), 0x42, 0xE8.toByte(), 0xCE.toByte(),
            0x6E, 0xD6.toByte(), 0x87.toByte(), 0x1E,
            0x41, 0xFF.toByte(), 0x01, 0x67,
            0xEF.toByte(), 0x56, 0x0B, 0x17,
            0x0D, 0xE9.toByte(), 0x52, 0x58,
            0x1B, 0x6E, 0x9B.toByte(), 0x4B,
            0xDF.toByte(), 0xDC.toByte(), 0xB4.toByte(), 0xCA.toByte(),
            0x86.toByte(), 0x3D, 0x9A.toByte(), 0xA3.toByte(),
            0xB1.toByte(), 0x91.toByte(), 0x12, 0x5D
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        // The payload is the last 32 of 48 bytes, so changing the blob length means changing both
        // ranges here.
        val payload = blob.copyOfRange(16, 48)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
