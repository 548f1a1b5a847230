/*
 * Every invocation decrypts the same embedded bytes from scratch. It slices off a 16-byte key,
 * decrypts the 32 remaining bytes via CipherEngine and a fresh table, wipes that table, and
 * returns the decoded, trimmed text.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader8 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x54, 0x28, 0x2C, 0x48,
            0x6F, 0x7A, 0x15, 0x7E,
            0xDE.toByte(), 0xF6.toByte(), 0xDB.toByte(), 0xAA.toByte(),
            0xAE.toByte(), 0x53, 0x48, 0x6D,
            0xA7.toByte(), 0xF3.toByte(), 0x2F, 0x75,
            0x37, 0x87.toByte(), 0x92.toByte(), 0x8E.toByte(),
            0x68, 0xB4.toByte(), 0x2F, 0xCA.toByte(),
            0xFD.toByte(), 0x8E.toByte(), 0xB2.toByte(), 0xC4.toByte(),
            0x95.toByte(), 0x4B, 0xD5.toByte(), 0xE9.toByte(),
            0xC4.toByte(), 0x14, 0x39, 0xA0.toByte(),
            0x90.toByte(), 0x13, 0x9A.toByte(), 0x9E.toByte(),
            0xC8.toByte(), 0xA1.toByte(), 0xE7.toByte(), 0xE2.toByte()
        )
        // A new table is requested on each call and is wiped before that call returns.
        val table = ByteTableFactory.buildShortTableA()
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
