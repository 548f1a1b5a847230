package com.alvotia.internal

internal object StringDecryptor113 {

    /**
     * Called as StringDecryptor113(). Each call repeats the work.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x21.toByte(), 0x93.toByte(), 0xE8.toByte(), 0x36.toByte(), 0xBA.toByte(), 0xD1.toByte(), 0x66.toByte(), 0xDE.toByte(), 0xA9.toByte(), 0x67.toByte(), 0x96.toByte(), 0x56.toByte(), 0xD3.toByte(), 0x62.toByte(), 0xA9.toByte(), 0x39.toByte(),
            0x67.toByte(), 0x4E.toByte(), 0x44.toByte(), 0x0E.toByte(), 0xE5.toByte(), 0xB6.toByte(), 0x5C.toByte(), 0x78.toByte(), 0xA7.toByte(), 0xC5.toByte(), 0xDE.toByte(), 0x05.toByte(), 0xE0.toByte(), 0x6A.toByte(), 0x6A.toByte(), 0x16.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // One 16-byte block follows the 16-byte iv in this 32-byte payload. An end past 32 throws.
        val ciphertext = encryptedPayload.copyOfRange(16, 32)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Whitespace at either end is removed.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
