/*
 * Rebuilds one string on each invocation from a fixed 80-byte array: the head supplies a 16-byte
 * key, the tail the ciphertext, and AesCipher decrypts it with a table that is created for this
 * call and wiped afterwards.
 */
package com.alvotia.internal

internal object CipherStringLambdaSeven : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -45, -80, -73, -36, -5, -103, 54, -70, 68, 58, 
              59, -88, -69, 56, -74, 23, 22, -109, -33, -98, 
              103, 1, -58, 81, -100, -30, 125, 24, -102, -121, 
              -80, 107, 110, 115, -115, 107, -107, 47, 2, -70, 
              -70, 24, -97, -120, 115, 2, -29, -106, -105, 44, 
              98, 11, -119, 111, -89, -17, -119, -52, 103, 81, 
              -69, -127, -70, -72, -51, -94, 103, -94, 119, 34, 
              23, 47, 72, -122, -55, -93, 62, -91, -7, 4
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // The payload is bytes 16 to 79, 64 bytes in all.
            val payload = encoded.copyOfRange(16, 80)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
