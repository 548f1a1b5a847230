package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup03 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -74, 97, 16, 105, -25, 76, 35, -42, 51, 47, 124, 26, -36, -28, -68,
        44, 2, 82, -51, -38, 60, -85, 48, -54, 91, -42, 48, -99, 119, -7,
        110, -30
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
