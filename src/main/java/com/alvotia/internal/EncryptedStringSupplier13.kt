/*
 * Decrypts a 128-byte array on each invoke: a 16-byte nonce followed by 112 bytes of ciphertext,
 * returned as trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier13 : () -> Any {
    private val data = byteArrayOf(-91, 43, 18, 14, 12, -105, 84, -32, -6, -58, 20, 16, 80, 35, -77, 13, -27, -98, 50, -121, 24, 115, -111, -64, 124, -9, -72, 0, -96, -89, -96, 18, -71, -94, -42, -99, 59, 13, 116, 29, 108, 89, -39, 89, -28, 29, 116, 13, -93, -123, -57, -74, -70, -61, 56, -21, -116, 91, -116, -120, 85, 92, -93, -69, -82, -65, 85, -43, -47, -73, -106, 94, 91, -39, -6, 90, 40, -31, 112, 124, 113, -62, 45, 5, -12, 99, 59, -94, -45, 70, -39, 16, 108, 66, 125, 4, 79, 44, 60, -106, -39, -52, 126, -11, -30, 29, 34, 70, 34, 126, 34, -41, 5, 3, 43, 49, -80, 63, 29, 89, -1, 68, 120, 80, 10, -60, -126, -114)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        // The end index 128 equals the array length, so all 112 bytes after the nonce go through
        // process.
        val cipherText = data.copyOfRange(16, 128)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        // The key table is wiped only after the whole 112-byte decryption has finished.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
