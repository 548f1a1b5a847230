package com.alvotia.internal

// Decrypts an embedded string: the first 16 bytes go to the cipher, the rest is the ciphertext.
internal object ConfigStringFifth : () -> String {
    override fun invoke(): String {
        val data = byteArrayOf(
            47, 41, -47, 121, -14, -21, -107, 6, -95, -98, 113, 65, -109, 116, -26, -14,
            -111, -44, 70, -15, 59, -51, -42, -128, -47, -64, 58, -18, -37, -13,
            -125, 116,
        )
        val table = ByteTableFactory.buildShortTableA()
        val key = data.copyOfRange(0, 16)
        // Bytes 16 to 31 form a single 16-byte AES block, ending exactly at data.size.
        val body = data.copyOfRange(16, 32)
        val plain = AesCipher(table.bytes, key, null).decrypt(body)
        // The table is wiped only after decrypt has returned its output.
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
