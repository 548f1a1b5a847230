package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup14 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -4, 97, 70, -119, 101, 60, -80, 53, 85, -62, -25, -69, 27, 87, -109,
        81, 42, 88, 34, -106, 24, 67, 91, 36, -16, 7, 120, 9, 87, -79, 89,
        103, -92, 21, -109, 11, -8, 5, 124, 48, 21, -42, 105, 116, -102,
        -39, -10, -99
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
