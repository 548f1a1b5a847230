/*
 * Gives back one decrypted short string whenever called. A table from ByteTableFactory and the
 * blob's leading 16-byte key drive CipherEngine over the remaining 16 bytes.
 */
package com.alvotia.internal

internal object ShortEncryptedStringLoader9 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0xF0.toByte(), 0x9D.toByte(), 0x8B.toByte(), 0x6B,
            0x5A, 0xB4.toByte(), 0x65, 0x9A.toByte(),
            0x44, 0x96.toByte(), 0x05, 0xD5.toByte(),
            0xCB.toByte(), 0x72, 0x78, 0x30,
            0x46, 0xE4.toByte(), 0xAA.toByte(), 0x17,
            0x90.toByte(), 0x79, 0xCD.toByte(), 0xC7.toByte(),
            0xB3.toByte(), 0xFA.toByte(), 0xA2.toByte(), 0xC9.toByte(),
            0x16, 0xA9.toByte(), 0x74, 0x56
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        // Clearing the table comes after decryption, so the table is intact while the engine runs.
        // The bytes then become trimmed UTF-8 text.
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
