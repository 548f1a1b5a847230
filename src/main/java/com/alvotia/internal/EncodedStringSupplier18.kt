/*
 * Decrypts its 32-byte blob into text on each call. The first 16 bytes are the IV and the last 16
 * are ciphertext, passed to CipherEngine with a key that is wiped once process returns. The output
 * is then decoded as trimmed UTF-8.
 */
package com.alvotia.internal

internal object EncodedStringSupplier18 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x54.toByte(), 0x90.toByte(), 0x28.toByte(), 0x1E.toByte(), 
            0x46.toByte(), 0x0A.toByte(), 0x1E.toByte(), 0x5A.toByte(), 
            0x3B.toByte(), 0x81.toByte(), 0x21.toByte(), 0xA5.toByte(), 
            0x43.toByte(), 0xC2.toByte(), 0x5A.toByte(), 0xCF.toByte(), 
            0xBA.toByte(), 0x67.toByte(), 0x9C.toByte(), 0x5C.toByte(), 
            0xDF.toByte(), 0xB0.toByte(), 0x8A.toByte(), 0x13.toByte(), 
            0x76.toByte(), 0xA1.toByte(), 0x0A.toByte(), 0x6A.toByte(), 
            0x11.toByte(), 0xFE.toByte(), 0xAC.toByte(), 0x46.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // Taking index 16 up to 32 gives 16 bytes of ciphertext after the IV.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
