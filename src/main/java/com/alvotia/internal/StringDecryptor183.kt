package com.alvotia.internal

internal object StringDecryptor183 {

    /**
     * Called as StringDecryptor183(). Each invocation repeats the decryption.
     */
    operator fun invoke(): String {
        val encryptedPayload = byteArrayOf(
            0xAC.toByte(), 0xB3.toByte(), 0xB5.toByte(), 0xD5.toByte(), 0x95.toByte(), 0xA2.toByte(), 0x3F.toByte(), 0x67.toByte(), 0xF0.toByte(), 0x7A.toByte(), 0xA0.toByte(), 0x10.toByte(), 0x46.toByte(), 0xBC.toByte(), 0xDA.toByte(), 0xAF.toByte(),
            0xDA.toByte(), 0xD1.toByte(), 0xAC.toByte(), 0xCF.toByte(), 0x33.toByte(), 0x60.toByte(), 0x7E.toByte(), 0x04.toByte(), 0x77.toByte(), 0x7E.toByte(), 0xB1.toByte(), 0x31.toByte(), 0x68.toByte(), 0x3F.toByte(), 0x12.toByte(), 0x7E.toByte(),
            0x5E.toByte(), 0xDD.toByte(), 0x9A.toByte(), 0x7F.toByte(), 0x1D.toByte(), 0x79.toByte(), 0x14.toByte(), 0x7C.toByte(), 0xEB.toByte(), 0xEE.toByte(), 0x0C.toByte(), 0x8B.toByte(), 0xA7.toByte(), 0x93.toByte(), 0x95.toByte(), 0x92.toByte()
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = encryptedPayload.copyOfRange(0, 16)
        // Bytes 16 to 47: 32 bytes in two 16-byte blocks. The end must stay within the 48-byte
        // payload, or copyOfRange throws.
        val ciphertext = encryptedPayload.copyOfRange(16, 48)
        val plaintext = CipherEngine(table.bytes, iv, null).decrypt(ciphertext)
        table.wipe()
        // The decoded string is trimmed at both ends.
        return String(plaintext, Charsets.UTF_8).trim()
    }
}
