package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup12 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -7, -69, -4, -12, -52, 51, 63, 76, 56, -53, -50, -18, 24, -107,
        77, -92, 16, 25, 92, 14, -20, 80, 54, -11, -41, -101, -113, 71,
        -119, -18, -40, -30, 69, 96, 14, 104, 33, -105, 37, 8, -50, 52,
        124, 114, -64, 15, 9, 91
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
