/*
 * Produces one text value per call by decrypting a fixed 64-byte array: the key is taken from its
 * head, the payload from the rest, and the table built for AesCipher is wiped once decryption is
 * done.
 */
package com.alvotia.internal

internal object CipherStringLambdaFifteen : () -> String {
    override fun invoke(): String {
            val encoded = byteArrayOf(
              115, -120, -120, 4, -75, -126, 15, -31, -122, 102, 
              -76, -110, -57, 63, 77, -22, 39, -15, -121, -45, 
              -17, -120, -66, 125, -107, -22, -52, -8, 72, 69, 
              118, 126, -61, -84, -26, 90, 3, 75, -97, 96, 
              64, 84, -112, 58, 65, -53, 24, -74, -40, 6, 
              96, -102, -124, 79, 26, 3, 102, 125, -107, 41, 
              103, 62, 20, 89
            )
            val table = ByteTableFactory.buildShortTableA()
            val keyBytes = encoded.copyOfRange(0, 16)
            // 64 minus 16 leaves a 48-byte payload.
            val payload = encoded.copyOfRange(16, 64)
            val plaintextBytes = AesCipher(table.bytes, keyBytes, null).decrypt(payload)
            table.wipe()
            return String(plaintextBytes, Charsets.UTF_8).trim()
        }
}
