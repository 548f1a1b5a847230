/*
 * Decrypts a fixed 48-byte array into a string whenever the object is invoked; the work is
 * repeated on every call.
 */
package com.alvotia.internal

internal object CipherStringLambdaSixteen : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -18, 103, 20, 27, -18, -58, 107, 102, 48, 63, 
              -72, -56, 18, 10, -24, -44, -27, -13, 98, 15, 
              -52, -52, -107, 102, 125, 44, -75, -87, -87, -73, 
              -123, 26, 80, -45, -82, 112, 43, -34, 42, 80, 
              -124, 99, -25, -37, 52, 26, -15, 19
            )
            // Each call builds its own table and wipes it once decryption returns.
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // Bytes 16 to 47 form a 32-byte payload.
            val payload = encoded.copyOfRange(16, 48)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
