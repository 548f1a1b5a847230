/*
 * Decrypts a fixed 48-byte array into a string each time the object is invoked, with no caching
 * between calls.
 */
package com.alvotia.internal

internal object CipherStringLambdaEighteen : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -68, -117, -59, -58, -53, -27, -83, -94, -40, -43, 
              62, 103, -55, 2, 64, -116, -57, -119, 97, -90, 
              77, -22, -50, 92, -49, 54, -36, 20, -33, 79, 
              78, 111, 53, -100, 65, -27, 51, -68, -115, -66, 
              90, -113, 112, 84, 32, 34, -30, -128
            )
            val table = ByteTableFactory.buildShortTableA()
            // The first 16 bytes are the key and the remaining 32 are the payload.
            val keyBytes = encoded.copyOfRange(0, 16)
            val payload = encoded.copyOfRange(16, 48)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            // The table is wiped only after decrypt has returned its result.
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
