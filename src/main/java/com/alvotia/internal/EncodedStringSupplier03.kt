/*
 * Decrypts a fixed 32-byte blob into text each time it is invoked. The front 16 bytes are the IV,
 * the back 16 are ciphertext, and both go with the shared key table into CipherEngine. The key's
 * wipe call follows process, so the engine is finished before the key is cleared.
 */
package com.alvotia.internal

internal object EncodedStringSupplier03 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x20.toByte(), 0x8C.toByte(), 0x97.toByte(), 0x2B.toByte(), 
            0x0B.toByte(), 0xD8.toByte(), 0x68.toByte(), 0xFE.toByte(), 
            0x93.toByte(), 0x71.toByte(), 0x40.toByte(), 0xF8.toByte(), 
            0x5D.toByte(), 0xB5.toByte(), 0x18.toByte(), 0x72.toByte(), 
            0x7C.toByte(), 0x32.toByte(), 0x76.toByte(), 0x41.toByte(), 
            0x0A.toByte(), 0xED.toByte(), 0x60.toByte(), 0x81.toByte(), 
            0x4C.toByte(), 0xEE.toByte(), 0xA4.toByte(), 0xCE.toByte(), 
            0x32.toByte(), 0x07.toByte(), 0x04.toByte(), 0xDD.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // Bytes 16 to 31 of the 32-byte blob give 16 bytes of ciphertext.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
