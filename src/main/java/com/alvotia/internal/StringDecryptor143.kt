package com.alvotia.internal

internal object StringDecryptor143 {

    /**
     * Called as StringDecryptor143(). The payload is decrypted on every call.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0xAF.toByte(), 0xEE.toByte(), 0xE3.toByte(), 0x36.toByte(), 0xE5.toByte(), 0x0F.toByte(), 0x8D.toByte(), 0xE5.toByte(), 0xF7.toByte(), 0x2B.toByte(), 0x0D.toByte(), 0x55.toByte(), 0x65.toByte(), 0x73.toByte(), 0x9E.toByte(), 0x04.toByte(),
            0xDB.toByte(), 0xCC.toByte(), 0x66.toByte(), 0x36.toByte(), 0x90.toByte(), 0x73.toByte(), 0x3B.toByte(), 0xA8.toByte(), 0x23.toByte(), 0x06.toByte(), 0x2B.toByte(), 0x57.toByte(), 0x4B.toByte(), 0xD8.toByte(), 0x1B.toByte(), 0x63.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Bytes 16 to 31 form one block. Any end index above the 32-byte payload makes copyOfRange
        // throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 32)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Both ends are trimmed of whitespace.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
