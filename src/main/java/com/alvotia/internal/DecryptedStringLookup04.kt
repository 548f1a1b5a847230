package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup04 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        110, -45, -72, 83, -120, -66, 52, 49, 83, -36, 118, -125, -91, 8,
        66, 69, -70, 91, -39, 4, -45, -4, -10, 46, 117, 61, -94, -8, 18,
        118, 82, 85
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
