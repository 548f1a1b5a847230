package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString013 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(-89, 125, -69, -62, 127, -21, 98, 60, -96, -128, -84, -85, -92, -126, -72, -87, -27, -98, 94, 47, -110, 11, 117, 95, 114, -14, 72, -94, -29, -46, -21, 60)
        val km = ByteTableFactory.buildShortTableA()
        val iv = p.copyOfRange(0, 16)
        // End index 32 equals p.size, so c takes all 16 bytes that follow the 16 setup bytes.
        val c = p.copyOfRange(16, 32)
        val plain = CipherEngine(km.bytes, iv, null).decrypt(c)
        // Wiped only once decrypt has returned.
        km.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
