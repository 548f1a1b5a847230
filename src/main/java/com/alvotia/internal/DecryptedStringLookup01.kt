package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup01 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -72, 68, 15, 58, 41, -33, -79, 23, 22, 120, -117, 44, 45, 66, 124,
        -8, 111, -75, -12, 29, -68, -126, -75, 89, 95, -75, -82, -63, -119,
        -8, -27, 114, -12, 108, 120, 31, 10, -93, 115, 90, -56, -82, 14,
        -40, -22, -21, 35, 124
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
