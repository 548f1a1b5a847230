package com.alvotia.internal

internal object StringDecryptor82 {

    /**
     * Called as StringDecryptor82(). Decryption is repeated on every call.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0x69.toByte(), 0xE3.toByte(), 0xD7.toByte(), 0xB1.toByte(), 0x75.toByte(), 0x96.toByte(), 0x27.toByte(), 0xEB.toByte(), 0x54.toByte(), 0x81.toByte(), 0x0D.toByte(), 0xA3.toByte(), 0x92.toByte(), 0x01.toByte(), 0xF2.toByte(), 0x06.toByte(),
            0x0E.toByte(), 0xBA.toByte(), 0xFB.toByte(), 0x5A.toByte(), 0xA2.toByte(), 0x7C.toByte(), 0x05.toByte(), 0x6D.toByte(), 0x5B.toByte(), 0x46.toByte(), 0x5E.toByte(), 0xE5.toByte(), 0xDA.toByte(), 0x56.toByte(), 0x21.toByte(), 0x53.toByte(),
            0x58.toByte(), 0xD8.toByte(), 0x65.toByte(), 0x9D.toByte(), 0x9F.toByte(), 0xC6.toByte(), 0x19.toByte(), 0xBF.toByte(), 0x99.toByte(), 0xB1.toByte(), 0x07.toByte(), 0x83.toByte(), 0x07.toByte(), 0xD0.toByte(), 0xCE.toByte(), 0xAC.toByte(),
            0xFE.toByte(), 0xEE.toByte(), 0xDD.toByte(), 0xEA.toByte(), 0x21.toByte(), 0xBD.toByte(), 0xD6.toByte(), 0x9E.toByte(), 0x7B.toByte(), 0xFC.toByte(), 0x7E.toByte(), 0x6D.toByte(), 0x73.toByte(), 0xDA.toByte(), 0xC4.toByte(), 0xB6.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        // The first 16 bytes of the 64-byte payload serve as iv.
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Bytes 16 to 63 give 48 bytes, three 16-byte blocks. An end index beyond 64 makes
        // copyOfRange throw.
        val ciphertext = encryptedPayload.copyOfRange(16, 64)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        // This runs only after decrypt has returned.
        table.wipe()
        // Surrounding whitespace is trimmed off.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
