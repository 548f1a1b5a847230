/*
 * Rebuilds one hidden string on every call. The object is a no-argument function: it splits its
 * 48-byte blob, runs CipherEngine over the tail with a fresh table, then wipes the table and
 * returns UTF-8 text.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0xC2.toByte(), 0x0C, 0x8C.toByte(), 0xD1.toByte(),
            0x77, 0x69, 0x43, 0x04,
            0x05, 0xA1.toByte(), 0x3F, 0xBF.toByte(),
            0x5B, 0x9B.toByte(), 0x50, 0xB3.toByte(),
            0x05, 0xCD.toByte(), 0x25, 0xFD.toByte(),
            0xC0.toByte(), 0x1D, 0x57, 0x89.toByte(),
            0x18, 0x24, 0x92.toByte(), 0x63,
            0xF6.toByte(), 0x94.toByte(), 0x80.toByte(), 0xFA.toByte(),
            0x6D, 0xB3.toByte(), 0x47, 0x06,
            0x03, 0x5A, 0xB9.toByte(), 0x0E,
            0x7C, 0x0B, 0xF3.toByte(), 0x68,
            0x53, 0xD8.toByte(), 0xA0.toByte(), 0x4D
        )
        val table = ByteTableFactory.buildShortTableA()
        // Bytes 0 to 15 are the key and bytes 16 to 47 are the 32-byte payload, since copyOfRange
        // excludes the end index.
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
