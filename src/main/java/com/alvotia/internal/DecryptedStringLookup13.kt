package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup13 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        108, -126, 8, -115, -97, -18, 19, 12, 100, 4, -70, 48, 16, -115,
        33, -78, 74, -90, 39, 3, -38, -55, -41, -56, -27, -89, 15, -82,
        57, -53, 25, -99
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
