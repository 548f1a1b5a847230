package com.alvotia.internal

internal object StringDecryptor115 {

    private val blob = byteArrayOf(52, -72, -12, 88, -48, -27, -82, -116, -78, 41, -62, 14, -102, -79, -43, -119, -67, 102, 8, -67, -54, 9, -29, -117, -97, -109, -91, -46, 11, -78, -26, -69, -93, -15, 45, -110, 58, -9, 11, -102, -31, -35, -107, -89, 120, 113, 66, -50, 16, 67, 11, -75, 125, -55, 68, -73, -122, -75, -107, 58, 54, -122, 105, -14, 25, -116, 58, -54, 34, 123, 11, 4, 61, -52, 77, -45, -35, -93, 21, -2)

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
