package com.alvotia.internal

internal object StringDecryptor32 {

    /**
     * Called as StringDecryptor32(). Each call rebuilds the table and decrypts again.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0xB0.toByte(), 0xB3.toByte(), 0x85.toByte(), 0x7F.toByte(), 0xFE.toByte(), 0x50.toByte(), 0xBB.toByte(), 0x92.toByte(), 0x14.toByte(), 0xF9.toByte(), 0x50.toByte(), 0x65.toByte(), 0xE2.toByte(), 0xED.toByte(), 0x11.toByte(), 0x32.toByte(),
            0x9D.toByte(), 0xFD.toByte(), 0xAA.toByte(), 0x7A.toByte(), 0xCD.toByte(), 0x8E.toByte(), 0xAE.toByte(), 0xE2.toByte(), 0x4B.toByte(), 0x7D.toByte(), 0x29.toByte(), 0x26.toByte(), 0x2F.toByte(), 0xC2.toByte(), 0xA3.toByte(), 0x21.toByte(),
            0x05.toByte(), 0x8C.toByte(), 0xB5.toByte(), 0x35.toByte(), 0x44.toByte(), 0x5E.toByte(), 0x6D.toByte(), 0xC8.toByte(), 0x64.toByte(), 0xFE.toByte(), 0x54.toByte(), 0xAF.toByte(), 0xAD.toByte(), 0xC1.toByte(), 0xF1.toByte(), 0x44.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // The 48-byte payload splits into a 16-byte iv and 32 bytes of ciphertext, two 16-byte
        // blocks. An end index past 48 throws.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Trailing and leading whitespace is trimmed away.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
