/*
 * Returns a string decrypted from a fixed 80-byte array on each call; the array's first 16 bytes
 * serve as the key and the rest as ciphertext for AesCipher, which also takes a freshly built
 * table.
 */
package com.alvotia.internal

internal object CipherStringLambdaFourteen : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -50, -107, 99, 48, 59, 119, 55, -68, 56, -106, 
              -14, -5, -76, -128, -123, -29, 23, -103, 19, -118, 
              72, 116, -104, -7, -3, -48, -1, 38, -108, 78, 
              109, 41, -84, -21, -32, -102, -7, -30, 56, 103, 
              4, 121, 102, -5, 123, -33, 123, 92, 126, 56, 
              -96, 13, -114, -108, 110, 91, 26, -125, -115, -97, 
              49, -87, 80, 0, -110, -123, 67, -76, -70, -24, 
              6, 50, -58, 116, 39, -99, 55, 0, 23, 36
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // 80 minus 16 leaves a 64-byte payload, four 16-byte blocks.
            val payload = encoded.copyOfRange(16, 80)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
