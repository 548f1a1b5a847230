/*
 * Each call turns the embedded 32-byte blob into text. A 16-byte key and a 16-byte payload go to
 * CipherEngine along with a table from ByteTableFactory, which is cleared once decryption
 * finishes.
 */
package com.alvotia.internal

internal object ShortEncryptedStringLoader4 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x13, 0xC4.toByte(), 0x40, 0x67,
            0xF3.toByte(), 0xD7.toByte(), 0xDA.toByte(), 0x08,
            0x62, 0xEE.toByte(), 0x01, 0x8E.toByte(),
            0xDA.toByte(), 0x47, 0x99.toByte(), 0xE1.toByte(),
            0x2C, 0xD2.toByte(), 0xEE.toByte(), 0xCC.toByte(),
            0xE0.toByte(), 0xC9.toByte(), 0x03, 0x63,
            0xA4.toByte(), 0x9A.toByte(), 0xAC.toByte(), 0xEE.toByte(),
            0x97.toByte(), 0x50, 0xF9.toByte(), 0xE3.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        table.wipe()
        // trim strips leading and trailing whitespace from the UTF-8 result.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
