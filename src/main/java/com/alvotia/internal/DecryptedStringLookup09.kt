package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup09 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -27, -32, -32, -46, 1, 120, -56, -67, -111, 76, -7, 20, 36, 34,
        122, -10, 10, -99, 23, -33, -83, 8, 59, -22, -21, -39, 56, -14,
        -77, 41, -21, 57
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
