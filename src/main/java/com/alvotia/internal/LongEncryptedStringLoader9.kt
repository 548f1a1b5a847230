/*
 * Decrypts and returns one fixed string each time it is called. The blob's leading 16 bytes are
 * the key for the 32 bytes after them, and the work follows the shared pattern of table build,
 * CipherEngine decrypt and table wipe.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader9 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x50, 0x49, 0xF0.toByte(), 0x84.toByte(),
            0xBA.toByte(), 0x7F, 0x5C, 0xD1.toByte(),
            0xC0.toByte(), 0x29, 0x1C, 0x4A,
            0x90.toByte(), 0xF6.toByte(), 0x88.toByte(), 0x30,
            0x3B, 0xA3.toByte(), 0x66, 0xF3.toByte(),
            0xB3.toByte(), 0xD7.toByte(), 0x5C, 0x84.toByte(),
            0x2C, 0x4F, 0x2C, 0xE1.toByte(),
            0x74, 0x07, 0xDE.toByte(), 0xE4.toByte(),
            0xE9.toByte(), 0x37, 0xE5.toByte(), 0x95.toByte(),
            0x5C, 0xD7.toByte(), 0x36, 0x0F,
            0x8F.toByte(), 0xB4.toByte(), 0x6C, 0xB1.toByte(),
            0xB1.toByte(), 0x93.toByte(), 0xF0.toByte(), 0xE8.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 48)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        table.wipe()
        // Decoding follows the wipe, and the result is UTF-8 text with its edge whitespace
        // removed.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
