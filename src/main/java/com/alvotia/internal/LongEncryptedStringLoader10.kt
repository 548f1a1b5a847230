/*
 * Decodes a fixed secret each time it is invoked, with no caching. The 48-byte blob holds a
 * 16-byte key followed by 32 encrypted bytes, which CipherEngine decrypts using a freshly built
 * table.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader10 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x0A, 0xA8.toByte(), 0xA4.toByte(), 0x4F,
            0x67, 0x64, 0xC8.toByte(), 0xE7.toByte(),
            0x72, 0xB1.toByte(), 0x6E, 0x36,
            0x0B, 0x66, 0x22, 0xCB.toByte(),
            0x6D, 0x36, 0x02, 0xB6.toByte(),
            0x2B, 0x0F, 0x70, 0xC0.toByte(),
            0x35, 0x6F, 0xEB.toByte(), 0x13,
            0x3A, 0xB0.toByte(), 0x97.toByte(), 0xBB.toByte(),
            0xFA.toByte(), 0x2D, 0xD7.toByte(), 0x81.toByte(),
            0xCF.toByte(), 0x6A, 0xD3.toByte(), 0x78,
            0xB7.toByte(), 0xC1.toByte(), 0x41, 0x64,
            0x28, 0xDE.toByte(), 0x15, 0x65
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 48)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        // The table is wiped only after decrypt has returned, and before the UTF-8 decode and
        // trim.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
