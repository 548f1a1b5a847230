/*
 * Supplies one short decrypted string per invocation. Every time, it rebuilds the table, decrypts
 * the 16 bytes after the 16-byte key, and wipes the table.
 */
package com.alvotia.internal

internal object ShortEncryptedStringLoader5 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x68, 0x73, 0x29, 0xE9.toByte(),
            0x27, 0x35, 0xCB.toByte(), 0x6B,
            0x63, 0x2B, 0xCE.toByte(), 0x0D,
            0x5B, 0xC5.toByte(), 0x0A, 0x65,
            0xE9.toByte(), 0x89.toByte(), 0xF4.toByte(), 0xF9.toByte(),
            0xCC.toByte(), 0x0F, 0xA6.toByte(), 0x1B,
            0x60, 0x0A, 0x96.toByte(), 0x85.toByte(),
            0x64, 0x5A, 0x1B, 0x7A
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 32)
        // The engine receives the table bytes, the key slice and null as its third argument.
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        table.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
