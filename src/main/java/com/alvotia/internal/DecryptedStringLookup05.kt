package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup05 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        123, -22, 57, -39, 122, 76, -37, 104, 65, -52, 95, -124, -94, 118,
        -66, 29, -77, 2, -125, 2, 37, -15, -23, -36, -97, -34, -67, 14,
        -104, 48, -36, 61, 59, -76, -41, 6, 27, 61, 115, 119, 72, 69,
        114, 17, -70, 77, -86, 17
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
