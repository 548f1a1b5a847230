package com.alvotia.internal

internal object StringDecryptor145 {

    private val blob = byteArrayOf(-88, -105, 11, 104, 56, 121, 41, 48, 46, -10, -44, -86, -76, -38, 11, 25, -25, 66, 75, -78, 111, -91, -23, 59, 56, 65, -42, -31, -72, -52, 94, 37, 105, -93, 18, -114, 57, 49, 112, 63, 90, 106, -111, 78, -47, -57, -21, 59, 4, -80, -73, -93, 109, 31, -94, 7, -24, -27, -67, -71, -97, -111, -127, -14, 68, 33, 71, 74, 45, -96, -48, -48, 22, 87, 115, -1, -22, 50, -17, 2)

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
