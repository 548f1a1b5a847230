/*
 * Decrypts its 48-byte array on every invoke, using bytes 0 to 15 as the nonce and 16 to 47 as
 * ciphertext.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier15 : () -> Any {
    private val data = byteArrayOf(-37, -53, -1, -18, 77, -83, -80, 127, -61, -22, 99, 3, -36, -110, -124, -93, -49, 5, 107, 97, 36, 68, -106, 90, -88, 91, 108, 39, -62, -46, 78, -20, 111, 96, 61, 53, 58, 50, -44, -13, -92, -9, 17, 110, 93, -57, 20, 46)
    override fun invoke(): Any {
        val table = ByteTableFactory.buildShortTableA()
        val nonce = data.copyOfRange(0, 16)
        // If the array grows, this end index must grow with it, or the trailing bytes are left out
        // of decryption.
        val cipherText = data.copyOfRange(16, 48)
        val plain = AesCipher(table.bytes, nonce, null).process(cipherText)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
