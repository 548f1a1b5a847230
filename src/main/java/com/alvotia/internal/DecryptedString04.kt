/*
 * Produces its string by running the 32 bytes after a 16-byte iv through CipherEngine, then wiping
 * the table that supplied the engine's bytes.
 */
package com.alvotia.internal

object DecryptedString04 : () -> String {

    private val _packed = byteArrayOf(-32, 42, -120, 121, -123, 7, 57, 76, 72, -73, 106, -91, 6, -120, 29, -68, 54, -92, 22, 110, 121, -64, -40, -67, 106, 101, -69, -49, 101, 42, -127, 119, -99, -48, -10, -90, 1, -121, -61, 125, -105, -101, -2, 23, -20, -21, 110, -15)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 48)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        // Leading and trailing whitespace is dropped.
        return String(pt).trim()
    }
}
