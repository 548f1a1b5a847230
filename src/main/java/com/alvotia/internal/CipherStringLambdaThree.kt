/*
 * Each call decrypts a fixed 48-byte array into a string: the first 16 bytes are the key, the
 * other 32 the payload, and a table built for AesCipher is wiped before returning.
 */
package com.alvotia.internal

internal object CipherStringLambdaThree : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              1, 32, 43, 102, 33, -86, -23, -40, -86, -12, 
              41, -48, -122, -85, -34, 35, -86, -55, -69, -79, 
              -55, -118, 102, -51, -29, -54, 81, -73, 7, 46, 
              118, 44, 15, 56, 97, -103, 83, 124, -35, 21, 
              -52, 36, -23, 30, 98, 75, -59, 0
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            val payload = encoded.copyOfRange(16, 48)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            // Wiping comes only after decrypt has used the table.
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
