/*
 * Holds one encrypted string and yields its plain text on demand. Nothing is stored between calls,
 * so each invocation repeats the table build, the CipherEngine decrypt and the wipe.
 */
package com.alvotia.internal

internal object LongEncryptedStringLoader4 : () -> String {

    override fun invoke(): String {
        val blob = byteArrayOf(
            0x49, 0x06, 0xBF.toByte(), 0xDA.toByte(),
            0x59, 0x67, 0xA2.toByte(), 0x3E,
            0xA7.toByte(), 0x37, 0x2B, 0x20,
            0x25, 0x64, 0x91.toByte(), 0xC6.toByte(),
            0xFE.toByte(), 0x86.toByte(), 0x9B.toByte(), 0x3E,
            0x81.toByte(), 0xBA.toByte(), 0x3E, 0x79,
            0xB7.toByte(), 0xA0.toByte(), 0x3B, 0x13,
            0xB8.toByte(), 0xA9.toByte(), 0xD9.toByte(), 0x93.toByte(),
            0x9D.toByte(), 0x00, 0xD8.toByte(), 0x8D.toByte(),
            0xEE.toByte(), 0x8C.toByte(), 0x2A, 0x65,
            0xD8.toByte(), 0x91.toByte(), 0x10, 0x24,
            0x2F, 0x49, 0x8D.toByte(), 0xBB.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        // The key is blob[0..15] and the payload is blob[16..47], 32 bytes, each copied into its
        // own array.
        val key = blob.copyOfRange(0, 16)
        val payload = blob.copyOfRange(16, 48)
        val decrypted = CipherEngine(
            table.bytes,
            key,
            null
        ).decrypt(payload)
        table.wipe()
        // trim removes leading and trailing whitespace from the decoded text.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
