/*
 * Produces one string per invocation by decrypting a 32-byte blob. The first half is the IV and
 * the second half is the ciphertext, and the key comes from buildShortTableA. The key is wiped
 * right after process, before the UTF-8 text is built.
 */
package com.alvotia.internal

internal object EncodedStringSupplier05 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x94.toByte(), 0x0A.toByte(), 0x8C.toByte(), 0x48.toByte(), 
            0x5E.toByte(), 0xAA.toByte(), 0x03.toByte(), 0xA0.toByte(), 
            0x59.toByte(), 0x88.toByte(), 0xF1.toByte(), 0x6E.toByte(), 
            0x08.toByte(), 0xE2.toByte(), 0x17.toByte(), 0x49.toByte(), 
            0xB9.toByte(), 0x9A.toByte(), 0xBF.toByte(), 0x03.toByte(), 
            0xED.toByte(), 0x9B.toByte(), 0xEE.toByte(), 0x95.toByte(), 
            0xE4.toByte(), 0x38.toByte(), 0x8B.toByte(), 0x13.toByte(), 
            0x44.toByte(), 0x81.toByte(), 0xB1.toByte(), 0xFF.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // Taking index 16 up to 32 leaves 16 bytes of ciphertext after the 16-byte IV.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
