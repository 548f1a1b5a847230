package com.alvotia.internal

internal object StringDecryptor42 {

    /**
     * Called as StringDecryptor42(). Nothing is cached between calls.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x8A.toByte(), 0x83.toByte(), 0xEA.toByte(), 0xDB.toByte(), 0x04.toByte(), 0x53.toByte(), 0x3C.toByte(), 0xDB.toByte(), 0xE8.toByte(), 0xB9.toByte(), 0xF4.toByte(), 0xE1.toByte(), 0x83.toByte(), 0xD6.toByte(), 0xA6.toByte(), 0x6F.toByte(),
            0xEC.toByte(), 0x5A.toByte(), 0x29.toByte(), 0x71.toByte(), 0x85.toByte(), 0x6B.toByte(), 0x4C.toByte(), 0xC8.toByte(), 0xE5.toByte(), 0x1E.toByte(), 0x28.toByte(), 0xEC.toByte(), 0x33.toByte(), 0x35.toByte(), 0x38.toByte(), 0xC2.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // The 32-byte payload leaves a single 16-byte block after the iv. A larger end index makes
        // copyOfRange throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 32)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Trimming removes whitespace at both ends.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
