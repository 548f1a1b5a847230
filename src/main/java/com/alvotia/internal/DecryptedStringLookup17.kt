package com.alvotia.internal

/**
 * Decodes an embedded string: the first 16 bytes of the blob are the IV,
 * the rest is decrypted with the shared key material, which is wiped afterwards.
 */
internal object DecryptedStringLookup17 : () -> String {
    private val cipherBlob: ByteArray = byteArrayOf(
        106, -2, -69, 96, 89, -15, -15, -42, -22, 91, 13, -110, -58, 35,
        94, 18, 77, 111, 114, 25, -101, -61, -58, 71, -99, -75, 102, 7,
        110, 75, 25, 46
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
