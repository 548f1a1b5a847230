/*
 * Yields a decrypted string on demand. It splits its 32 bytes into key and payload, decrypts with
 * CipherEngine over a new table, and wipes that table afterwards.
 */
package com.alvotia.internal

internal object ShortEncryptedStringLoader3 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0xCB.toByte(), 0xA0.toByte(), 0xF2.toByte(), 0x83.toByte(),
            0xDB.toByte(), 0x23, 0xE8.toByte(), 0x07,
            0x33, 0x8E.toByte(), 0x8E.toByte(), 0x2B,
            0x28, 0xB0.toByte(), 0xAD.toByte(), 0xCF.toByte(),
            0x96.toByte(), 0x69, 0x7A, 0x6A,
            0xB0.toByte(), 0x64, 0xA0.toByte(), 0x4F,
            0x70, 0x59, 0x12, 0x6E,
            0xE2.toByte(), 0x6F, 0x53, 0xD8.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        // The key spans indices 0 to 15 and the payload 16 to 31. The blob must hold at least 32
        // bytes, or copyOfRange throws.
        val key = blob.copyOfRange(0, 16)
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
