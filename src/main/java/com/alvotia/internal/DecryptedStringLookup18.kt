package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup18 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -37, 110, -52, -53, 126, -107, 46, 36, 4, -56, -81, 125, 107, 124,
        -7, 40, -100, 111, 109, -76, 117, -7, 33, 110, -67, 9, 2, 38, -72,
        65, 46, -102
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
