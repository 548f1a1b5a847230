package com.alvotia.internal

internal object StringDecryptor185 {

    private val blob = byteArrayOf(66, -32, 115, 49, -112, 91, 13, -123, 29, -32, -97, -73, -117, -109, -126, 126, -104, 114, 10, 0, 20, 51, -56, -127, -122, -93, -54, 96, -49, 59, -101, 5, 49, 78, -8, 12, 49, 72, 41, -33, -31, 116, -99, -60, 34, 95, 17, 109)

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
