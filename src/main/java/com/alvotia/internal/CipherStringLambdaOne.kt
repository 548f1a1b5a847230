/*
 * Decrypts a fixed 32-byte array into a string each time the object is called as a function, which
 * works because it implements () -> String.
 */
package com.alvotia.internal

internal object CipherStringLambdaOne : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -38, 62, -119, -35, 89, -63, -17, 126, 69, 1, 
              117, -60, 11, 66, 121, 127, 21, -3, -124, -115, 
              17, -72, -19, -20, -1, 10, 57, -60, -108, -100, 
              33, -73
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // The key is bytes 0 to 15, and the payload that follows is bytes 16 to 31.
            val payload = encoded.copyOfRange(16, 32)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
