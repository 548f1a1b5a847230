package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup10 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -121, 21, 110, -18, -25, -40, -8, 2, -62, 0, -76, -123, 53, -90,
        52, -122, -17, -115, -37, 91, 116, -21, 57, 27, -24, 22, 76, 62,
        -114, 28, 99, 51, -97, -119, -104, -32, 10, -95, 118, 114, 5, -18,
        109, -5, -57, 77, -44, 24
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
