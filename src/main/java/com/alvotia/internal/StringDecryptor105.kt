package com.alvotia.internal

internal object StringDecryptor105 {

    private val blob = byteArrayOf(-26, 94, -47, 23, 33, -57, -111, -48, -75, -69, 97, 91, -45, 43, 48, -28, 121, 54, -2, -43, 122, 42, -49, 67, -51, -48, -55, 101, 87, -95, 85, 82, 33, -30, -106, -57, -65, -96, 24, -18, -56, 88, 28, -52, 99, 34, -95, 59)

    operator fun invoke(): String {
        val tableA = ByteTableFactory.buildShortTableA()
        // Bytes 0 to 15 are the IV, and the following 32 (offsets 16 to 47) are the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 48)
        val plain = CipherEngine(tableA.bytes, iv, null).decrypt(ciphertext)
        // Wiped once decrypt returns.
        tableA.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
