/*
 * Each invocation repeats the same decode from scratch. It splits the 32-byte blob in half,
 * decrypts the second half with the first as key via CipherEngine, wipes the table, and returns
 * the trimmed UTF-8 string.
 */
package com.alvotia.internal

internal object ShortEncryptedStringLoader8 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x88.toByte(), 0xE9.toByte(), 0xC4.toByte(), 0x2B,
            0x7C, 0xCA.toByte(), 0xB9.toByte(), 0xF2.toByte(),
            0xF9.toByte(), 0xF4.toByte(), 0xE1.toByte(), 0x28,
            0x06, 0x59, 0x15, 0x39,
            0xD9.toByte(), 0x58, 0x3D, 0xF2.toByte(),
            0xDE.toByte(), 0xB7.toByte(), 0x26, 0x1B,
            0xD2.toByte(), 0xE5.toByte(), 0x9E.toByte(), 0x66,
            0x67, 0xE6.toByte(), 0xBF.toByte(), 0x24
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        // The payload is bytes 16 through 31, since the end index 32 is exclusive.
        val payload = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
