/*
 * Decrypts a fixed 64-byte payload each time it is invoked. IV and ciphertext are cut from it,
 * CipherEngine gets the table bytes, the IV and null, and the bytes come back as a trimmed UTF-8
 * string.
 */
package com.alvotia.internal

object StringDecryptEta : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            39, -68, 88, 17, -50, 109, -56, -36, 16, -100, 35, -57,
            119, 99, -118, -77, -125, 46, 82, -7, -85, -95, -35, 14,
            83, -73, 44, -113, 75, 125, 9, -63, 51, -78, 98, -43,
            -101, 23, -23, 44, 71, 126, -1, -82, 69, 2, -84, 11,
            -94, -52, 54, 45, 92, 47, -95, -24, -64, -128, -41,
            -38, -77, 3, 65, -10
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Gives 48 bytes, or three 16-byte blocks, ending exactly at the payload size.
        val ct = payload.copyOfRange(16, 64)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Malformed UTF-8 sequences become replacement characters instead of throwing.
        return String(result, Charsets.UTF_8).trim()
    }
}
