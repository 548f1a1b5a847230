package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup06 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        53, -41, -101, -8, -31, 11, -81, -108, -121, -116, 50, 50, 86, 118,
        41, -44, 105, 62, 33, -113, -32, -57, 101, 80, -79, 56, -3, 57, 112,
        47, 89, -18, -97, -118, 115, 74, 4, 70, -88, -51, -4, -68, 39, -41,
        101, 7, 126, -59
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
