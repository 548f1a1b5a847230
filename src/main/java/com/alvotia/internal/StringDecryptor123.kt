package com.alvotia.internal

internal object StringDecryptor123 {

    /**
     * Called as StringDecryptor123(). Nothing is cached between calls.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x6D.toByte(), 0xD7.toByte(), 0x68.toByte(), 0xFE.toByte(), 0xFC.toByte(), 0xCA.toByte(), 0xAE.toByte(), 0x5C.toByte(), 0xFC.toByte(), 0x2B.toByte(), 0x8B.toByte(), 0x6B.toByte(), 0xCD.toByte(), 0x24.toByte(), 0xCD.toByte(), 0x04.toByte(),
            0x7A.toByte(), 0xD6.toByte(), 0xD3.toByte(), 0x0C.toByte(), 0xA8.toByte(), 0xEC.toByte(), 0x43.toByte(), 0xE3.toByte(), 0x6A.toByte(), 0xE5.toByte(), 0xF4.toByte(), 0x09.toByte(), 0x81.toByte(), 0xF0.toByte(), 0xE0.toByte(), 0x4C.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Bytes 16 to 31: a single 16-byte block. An end index larger than 32 makes copyOfRange
        // throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 32)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // The result is trimmed on both sides.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
