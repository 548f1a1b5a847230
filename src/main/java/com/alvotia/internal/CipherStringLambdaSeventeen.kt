/*
 * Decrypts a fixed 48-byte array with AesCipher and returns the trimmed UTF-8 text on every call.
 */
package com.alvotia.internal

internal object CipherStringLambdaSeventeen : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -17, 74, 126, -12, -103, 25, 45, -17, -45, 64, 
              -118, -114, -63, -52, -52, -66, -58, 20, -62, -34, 
              34, -51, -122, -49, 75, -50, -50, -78, 26, 67, 
              45, 2, 47, -19, -19, 53, 118, -75, -84, -107, 
              -118, -23, -115, 64, 26, -107, 3, 80
            )
            val table = ByteTableFactory.buildShortTableA()
            // copyOfRange returns new arrays, so changes AesCipher might make to them do not reach
            // encoded.
            val keyBytes = encoded.copyOfRange(0, 16)
            // 48 minus 16 gives a 32-byte payload.
            val payload = encoded.copyOfRange(16, 48)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
