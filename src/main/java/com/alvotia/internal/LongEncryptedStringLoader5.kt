/*
 * Turns its 48-byte constant into a String. The first 16 bytes serve as key, and the remaining 32
 * are decrypted by CipherEngine with a table that is built per call and wiped afterwards.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader5 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0xA6.toByte(), 0x9D.toByte(), 0x8F.toByte(), 0xBE.toByte(),
            0x70, 0x95.toByte(), 0xC0.toByte(), 0x3E,
            0x96.toByte(), 0x70, 0x55, 0x55,
            0x4B, 0x6D, 0x42, 0x28,
            0x10, 0x46, 0xF2.toByte(), 0x07,
            0x6E, 0xD1.toByte(), 0xCA.toByte(), 0x13,
            0x3C, 0xF7.toByte(), 0xC0.toByte(), 0x7D,
            0xCC.toByte(), 0x6A, 0xB4.toByte(), 0x1F,
            0x32, 0xAD.toByte(), 0xA9.toByte(), 0xEA.toByte(),
            0xE5.toByte(), 0xE6.toByte(), 0x23, 0x6B,
            0x24, 0x65, 0xB1.toByte(), 0xC0.toByte(),
            0xD7.toByte(), 0x1B, 0xF0.toByte(), 0x6C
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
        // The decrypted bytes are read as UTF-8, and trim strips the surrounding whitespace.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
