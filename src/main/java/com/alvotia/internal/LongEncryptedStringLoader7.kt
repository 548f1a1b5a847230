/*
 * Produces one plaintext string per call from a constant blob. The key and payload are both
 * carried in the same array, and a lookup table from ByteTableFactory is created, used by
 * CipherEngine, then wiped.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader7 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0xED.toByte(), 0xDF.toByte(), 0x09, 0x4A,
            0x36, 0x0A, 0xD6.toByte(), 0x6C,
            0x5B, 0x22, 0x0F, 0x65,
            0x17, 0x07, 0x09, 0xF7.toByte(),
            0x93.toByte(), 0xC9.toByte(), 0x1E, 0x97.toByte(),
            0x88.toByte(), 0x07, 0xE2.toByte(), 0xA8.toByte(),
            0x1F, 0x21, 0xA8.toByte(), 0x45,
            0x52, 0xC7.toByte(), 0xB5.toByte(), 0x58,
            0x42, 0x92.toByte(), 0x84.toByte(), 0x86.toByte(),
            0x17, 0x29, 0x60, 0x16,
            0x44, 0xAC.toByte(), 0x8E.toByte(), 0x36,
            0xC3.toByte(), 0xC2.toByte(), 0xCF.toByte(), 0x8D.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        // The split point is 16: the key is the first 16 bytes and the payload the next 32, up to
        // index 48 exclusive.
        val key = blob.copyOfRange(0, 16)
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
