package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup16 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        119, 18, -58, 63, 40, -72, 98, 2, 55, -71, -92, 46, 48, 12, -63, 49,
        76, 60, 28, -94, -18, 13, -49, -78, -58, 7, -123, 93, 56, 106, -50,
        -22, -72, -50, 113, -121, -70, 64, -69, 82, 16, -103, -60, -60,
        -47, 56, 7, -17
    )

    override fun invoke(): String {
        val keyMaterial = ByteTableFactory.buildShortTableA()
        val iv = cipherBlob.copyOfRange(0, 16)
        val ct = cipherBlob.copyOfRange(16, 48)
        val plain = AesCipher(keyMaterial.bytes, iv, null).decrypt(ct)
        keyMaterial.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
