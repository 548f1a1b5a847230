/*
 * Decrypts a fixed 48-byte array with AesCipher each time it is invoked and returns the trimmed
 * UTF-8 text.
 */
package com.alvotia.internal

internal object CipherStringLambdaFive : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              23, 101, -91, -76, 72, 12, -92, -38, 62, -21, 
              -33, 125, 111, 80, 113, -59, -101, 47, -24, -52, 
              82, -127, 97, -72, -59, -69, -5, -96, 104, 13, 
              33, 1, 43, -39, -85, 116, -11, -90, -89, 71, 
              -75, -4, 40, 55, -126, 52, -60, 84
            )
            // A new table is built on each call and wiped before the call returns.
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // The payload is bytes 16 to 47, 32 bytes in all.
            val payload = encoded.copyOfRange(16, 48)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
