package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup19 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -89, -8, 37, 63, -121, -32, -101, -93, 104, 118, -23, -124, -28,
        -71, -121, -30, -17, -87, -118, -59, -24, -16, 125, 109, 70, 63,
        -9, 119, -112, -24, -52, 38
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
