/*
 * Decrypts a fixed 32-byte array, whose first 16 bytes act as the key, into a string on every
 * call.
 */
package com.alvotia.internal

internal object CipherStringLambdaFour : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -121, -36, -115, 89, -21, -46, 30, 122, 13, 56, 
              108, 3, -53, 125, -77, 65, -87, 24, 108, 1, 
              71, 118, -60, -127, -33, -40, -97, -39, 54, 4, 
              -105, 114
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            val payload = encoded.copyOfRange(16, 32)
            // The third constructor argument is null here, as in every other object of this kind
            // shown.
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
