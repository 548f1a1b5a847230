package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup07 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        108, 101, -60, 119, -9, -71, 59, 43, 47, 95, 99, -116, -21, -71,
        21, -58, -43, -108, -73, 43, -122, 102, -95, 59, 83, -42, 49, -40,
        7, 56, 47, -45, -13, -26, 74, -67, 51, 61, -29, 22, 29, 91, 107,
        43, -1, 91, -55, -95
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
