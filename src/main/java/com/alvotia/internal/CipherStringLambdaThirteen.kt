/*
 * Decrypts the second half of a fixed 32-byte array, keyed by its first half, and returns the
 * trimmed UTF-8 text each time it is invoked.
 */
package com.alvotia.internal

internal object CipherStringLambdaThirteen : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              8, 110, -120, -1, -123, 36, 59, -110, 43, 53, 
              -40, 37, -47, 127, -34, -78, -63, -2, 34, -19, 
              -126, 42, -127, 126, 62, -64, -118, 27, -101, 31, 
              -100, -120
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // copyOfRange excludes its end index, so 16 to 32 covers exactly 16 bytes.
            val payload = encoded.copyOfRange(16, 32)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
