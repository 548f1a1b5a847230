/*
 * Returns a text value rebuilt on every call: the fixed array is split into a 16-byte key and a
 * payload, which AesCipher decrypts using a freshly built table that is wiped afterwards.
 */
package com.alvotia.internal

internal object CipherStringLambdaEight : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -7, -96, 54, -78, -14, -74, -12, -102, -15, -31, 
              25, 87, -51, -99, -45, -126, 43, 53, 90, 62, 
              36, -28, 69, -117, 85, -1, -6, 55, 66, -119, 
              67, 124, 125, 95, 5, -67, -123, 59, -42, -34, 
              47, 30, -1, 70, -117, 51, -71, -61, -92, -123, 
              50, -9, -121, 93, -47, -105, 112, -38, -86, 7, 
              -67, -105, 110, 66
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // Bytes 16 to 63 give a 48-byte payload, which is three 16-byte blocks.
            val payload = encoded.copyOfRange(16, 64)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
