/*
 * Returns the trimmed UTF-8 text obtained by decrypting a fixed 48-byte array, repeating the whole
 * decryption each time the object is invoked.
 */
package com.alvotia.internal

internal object CipherStringLambdaTwo : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -19, 76, 42, 38, 16, 118, 90, -24, 110, 108, 
              27, -70, 53, -41, -56, 26, -102, -55, -99, 13, 
              23, 103, -116, -27, 86, -99, -32, 6, 98, -49, 
              -12, 80, 80, 5, 34, -53, 124, 41, 60, -125, 
              -69, -65, 84, -128, -103, 96, 66, 87
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // The payload is bytes 16 to 47, 32 bytes, following the key held in bytes 0 to 15.
            val payload = encoded.copyOfRange(16, 48)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
