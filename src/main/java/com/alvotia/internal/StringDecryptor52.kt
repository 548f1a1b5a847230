package com.alvotia.internal

internal object StringDecryptor52 {

    /**
     * Called as StringDecryptor52(). Every call repeats the decryption.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0xE4.toByte(), 0x6A.toByte(), 0x4F.toByte(), 0xD5.toByte(), 0x7F.toByte(), 0xC1.toByte(), 0x43.toByte(), 0x4D.toByte(), 0xBA.toByte(), 0x88.toByte(), 0x07.toByte(), 0x2B.toByte(), 0x4C.toByte(), 0xED.toByte(), 0xAC.toByte(), 0xE1.toByte(),
            0x65.toByte(), 0xA3.toByte(), 0x29.toByte(), 0x42.toByte(), 0x8D.toByte(), 0x41.toByte(), 0x3D.toByte(), 0x03.toByte(), 0xFD.toByte(), 0xA2.toByte(), 0x82.toByte(), 0xD7.toByte(), 0xC7.toByte(), 0x17.toByte(), 0xDB.toByte(), 0xFD.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Only bytes 16 to 31 remain after the iv: one 16-byte block. An end past 32 throws.
        val ciphertext = encryptedPayload.copyOfRange(16, 32)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Invalid UTF-8 sequences decode to replacement characters, and the result is then
        // trimmed.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
