package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup11 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        40, 59, 19, 120, -122, -71, -125, 75, 103, 122, -36, 98, -27,
        -13, 86, 70, 75, -12, 21, -15, 53, 92, 46, -34, 120, -104, 42,
        40, 15, -121, -56, 123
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
