package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup02 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        -42, 99, -2, -88, 73, 93, 26, -9, 83, -103, -104, -35, -81, -12,
        -96, -127, 126, -118, -19, -105, 28, -52, 126, 125, 27, 26, 39,
        111, -15, -68, -54, 9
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
