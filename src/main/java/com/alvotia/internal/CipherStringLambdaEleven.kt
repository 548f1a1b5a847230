/*
 * Invoking the object decrypts a fixed 32-byte array into text, recomputing the result on every
 * call.
 */
package com.alvotia.internal

internal object CipherStringLambdaEleven : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -119, -62, 15, -99, -68, 109, 89, -112, -109, -31, 
              120, -90, 77, 41, -61, -87, -23, 15, 78, -57, 
              110, 40, -105, -103, 44, 24, -52, 42, 58, -116, 
              100, -54
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // Only bytes 16 to 31 remain, so the payload is a single 16-byte block.
            val payload = encoded.copyOfRange(16, 32)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            // trim drops any whitespace left at either end of the decoded text.
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
