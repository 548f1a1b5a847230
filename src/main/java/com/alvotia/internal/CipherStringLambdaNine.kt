/*
 * Invoking the object decrypts a fixed 32-byte array into text; the first half is the key and the
 * second half a single 16-byte payload block.
 */
package com.alvotia.internal

internal object CipherStringLambdaNine : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              -22, -91, 120, -1, -75, -127, 108, -35, 127, -43, 
              36, -7, -29, -75, -121, -52, 113, -111, 89, 115, 
              33, -75, 8, -115, 73, -43, 25, -82, -60, -26, 
              25, 87
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            val payload = encoded.copyOfRange(16, 32)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            // The table's bytes are cleared before the text is returned.
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
