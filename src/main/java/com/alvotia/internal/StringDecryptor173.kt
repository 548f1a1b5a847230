package com.alvotia.internal

internal object StringDecryptor173 {

    /**
     * Called as StringDecryptor173(). The payload is decrypted on each call.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x0A.toByte(), 0xC4.toByte(), 0x9A.toByte(), 0x86.toByte(), 0xF5.toByte(), 0x45.toByte(), 0xBA.toByte(), 0x2B.toByte(), 0xA4.toByte(), 0xCA.toByte(), 0x38.toByte(), 0x15.toByte(), 0x4B.toByte(), 0x07.toByte(), 0xDB.toByte(), 0x3E.toByte(),
            0xD5.toByte(), 0x7C.toByte(), 0xF8.toByte(), 0xC1.toByte(), 0xF0.toByte(), 0xF2.toByte(), 0xDA.toByte(), 0xEA.toByte(), 0xA3.toByte(), 0xD7.toByte(), 0x9B.toByte(), 0x9F.toByte(), 0xB0.toByte(), 0x95.toByte(), 0x0E.toByte(), 0x60.toByte(),
            0x8A.toByte(), 0xBD.toByte(), 0x49.toByte(), 0x24.toByte(), 0x50.toByte(), 0xA7.toByte(), 0xCC.toByte(), 0x28.toByte(), 0xD2.toByte(), 0x9A.toByte(), 0xF4.toByte(), 0x1A.toByte(), 0x5D.toByte(), 0x22.toByte(), 0xFD.toByte(), 0xAD.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // The 48-byte payload yields 32 bytes of ciphertext, two blocks, after the iv. A larger
        // end index makes copyOfRange throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Leading and trailing whitespace is removed.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
