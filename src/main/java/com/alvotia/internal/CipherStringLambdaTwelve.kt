/*
 * Produces a string on every invocation by splitting a fixed 48-byte array into a 16-byte key and
 * a 32-byte payload and decrypting the payload with AesCipher.
 */
package com.alvotia.internal

internal object CipherStringLambdaTwelve : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -103, -111, -55, 108, 17, -101, 85, -60, -58, -79, 
              -78, -50, -3, -116, 44, -24, 83, 120, 88, 61, 
              58, 11, -8, -104, -114, -86, -8, -58, 71, 53, 
              23, -30, 1, 71, 25, 64, 67, 51, 14, 29, 
              -47, -99, -75, 84, -11, -69, -9, -94
            )
            // The table is rebuilt here on each call and wiped after decryption.
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            val payload = encoded.copyOfRange(16, 48)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
