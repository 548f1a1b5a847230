/*
 * Turns a fixed 32-byte array into text on each call by decrypting its second half, using its
 * first half as the key.
 */
package com.alvotia.internal

internal object CipherStringLambdaSix : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -61, 43, 21, 66, -103, -33, 6, 59, 61, 88, 
              42, -77, 79, 112, -25, -56, -12, 15, 86, -38, 
              47, -28, 16, -124, 46, 66, 119, -31, -4, 82, 
              -17, 17
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            val payload = encoded.copyOfRange(16, 32)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            // The decrypted bytes are read as UTF-8, and whitespace at both ends is removed.
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
