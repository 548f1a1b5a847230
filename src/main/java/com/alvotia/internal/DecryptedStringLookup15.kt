package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup15 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -28, 111, 53, -118, -90, 18, -84, -111, -90, -61, -54, 58, -65,
        53, 29, -38, 52, 53, 1, 16, -76, 67, -5, -23, 69, -103, 124, 1,
        104, -46, -67, -77, -66, 32, 62, 40, -119, -64, 45, 101, -47, -120,
        80, -115, -110, 18, -92, -68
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
