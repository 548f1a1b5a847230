/*
 * Returns text decrypted from a fixed 32-byte array, recomputed on each call, using the first 16
 * bytes as the key.
 */
package com.alvotia.internal

internal object CipherStringLambdaTen : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -109, -125, -61, -51, 70, -12, -36, -47, 50, 8, 
              -101, 121, 36, 110, 86, 121, 122, -124, -108, 127, 
              101, -7, -57, 49, 24, -117, -13, 121, 116, 55, 
              61, 127
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // The remaining 16 bytes form a single block of payload.
            val payload = encoded.copyOfRange(16, 32)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            // trim removes whitespace at both ends.
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
