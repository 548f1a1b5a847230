package com.alvotia.internal

internal object StringDecryptor133 {

    /**
     * Called as StringDecryptor133(). Decryption runs on every call.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x9D.toByte(), 0x8A.toByte(), 0x1E.toByte(), 0x13.toByte(), 0x3F.toByte(), 0xA8.toByte(), 0xA9.toByte(), 0x4C.toByte(), 0xA8.toByte(), 0xBC.toByte(), 0x0E.toByte(), 0x90.toByte(), 0x94.toByte(), 0xA3.toByte(), 0x5D.toByte(), 0x09.toByte(),
            0x1A.toByte(), 0x30.toByte(), 0xBB.toByte(), 0x65.toByte(), 0x8E.toByte(), 0x35.toByte(), 0x0E.toByte(), 0x4F.toByte(), 0xE2.toByte(), 0x2F.toByte(), 0x40.toByte(), 0xDF.toByte(), 0xE2.toByte(), 0x5B.toByte(), 0x69.toByte(), 0x30.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // After the 16-byte iv, one 16-byte block of ciphertext remains. An end past 32 throws.
        val ciphertext = encryptedPayload.copyOfRange(16, 32)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // Surrounding whitespace is dropped.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
