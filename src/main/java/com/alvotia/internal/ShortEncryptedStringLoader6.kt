/*
 * Returns plain text decoded from a fixed 32-byte array. The first 16 bytes are the key for the 16
 * that follow, and decryption uses CipherEngine and a per-call table that is wiped after use.
 */
package com.alvotia.internal

internal object ShortEncryptedStringLoader6 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0xC8.toByte(), 0xB2.toByte(), 0xE6.toByte(), 0x2D,
            0xF4.toByte(), 0x00, 0xAD.toByte(), 0xE1.toByte(),
            0x70, 0x66, 0x6A, 0x22,
            0xB3.toByte(), 0x51, 0x94.toByte(), 0x00,
            0x7A, 0x1C, 0x24, 0x02,
            0xD2.toByte(), 0xE0.toByte(), 0x92.toByte(), 0xA4.toByte(),
            0x62, 0x07, 0xFF.toByte(), 0xC3.toByte(),
            0x9F.toByte(), 0xEE.toByte(), 0x62, 0x7D
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        // The wipe comes before the String is built, so the table is cleared before the text is
        // returned.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
