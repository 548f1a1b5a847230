package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup08 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        126, -30, 36, 113, -37, -22, 104, 124, -61, -19, 22, -71, -81, 47,
        -64, -46, -72, 104, -7, -22, 99, -7, 30, -34, -43, 90, -29, 61,
        -27, 57, 58, -96
    )

    override fun invoke(): String {
        val keyMaterial = ByteTableFactory.buildShortTableA()
        val iv = cipherBlob.copyOfRange(0, 16)
        val ct = cipherBlob.copyOfRange(16, 32)
        val plain = AesCipher(keyMaterial.bytes, iv, null).decrypt(ct)
        keyMaterial.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
