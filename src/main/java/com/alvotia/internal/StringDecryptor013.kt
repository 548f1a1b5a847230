package com.alvotia.internal

internal object StringDecryptor013 {

    private val blob = byteArrayOf(-43, -89, 35, -55, -20, -13, -102, -57, 119, -88, -105, -26, 76, 75, 60, -63, 104, 8, -89, 58, -81, -109, -74, 15, 70, -49, 89, -18, 19, -85, 69, 85, 13, 52, 28, -48, 72, -94, 17, 100, -26, 5, -17, 114, -112, 5, -35, -15, 78, 106, -74, 106, 110, 97, 73, 93, 24, -93, -111, 79, 91, -90, -4, -33, 50, -118, -65, -75, 14, -86, -5, -84, -126, -31, -61, -28, -104, -86, -15, 9)

    operator fun invoke(): String {
        val tableA = ByteTableFactory.buildShortTableA()
        // The blob's first 16 bytes are the IV and the remaining 64 (offsets 16 to 79) are the
        // ciphertext.
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 80)
        val plain = CipherEngine(tableA.bytes, iv, null).decrypt(ciphertext)
        // Table bytes are wiped once decrypt returns.
        tableA.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
