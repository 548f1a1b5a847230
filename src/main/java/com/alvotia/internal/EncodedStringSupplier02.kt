/*
 * Returns a freshly decrypted string on every call and keeps no cache or state between calls. The
 * call order is fixed: build the key, slice the IV and ciphertext, decrypt, wipe the key, then
 * decode the text.
 */
package com.alvotia.internal

internal object EncodedStringSupplier02 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x74.toByte(), 0x84.toByte(), 0xCE.toByte(), 0x31.toByte(), 
            0x39.toByte(), 0xB2.toByte(), 0x0B.toByte(), 0x09.toByte(), 
            0x4D.toByte(), 0xFC.toByte(), 0x69.toByte(), 0x51.toByte(), 
            0x40.toByte(), 0x55.toByte(), 0xD5.toByte(), 0x5F.toByte(), 
            0x7F.toByte(), 0x8C.toByte(), 0xED.toByte(), 0x36.toByte(), 
            0x45.toByte(), 0x22.toByte(), 0x79.toByte(), 0xAA.toByte(), 
            0x32.toByte(), 0x46.toByte(), 0x62.toByte(), 0xB6.toByte(), 
            0x55.toByte(), 0xF0.toByte(), 0x58.toByte(), 0x85.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // The blob has 32 bytes, so the ciphertext is bytes 16 through 31, exactly 16 bytes.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // The bytes are decoded as UTF-8, and trim then removes any whitespace at either end of
        // the result.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
