/*
 * Turns a 48-byte constant into a string: offsets 0 to 15 serve as the iv and offsets 16 to 47 as
 * the data handed to process.
 */
package com.alvotia.internal

object DecryptedString06 : () -> String {

    private val _packed = byteArrayOf(108, -19, 46, -81, -109, -90, 99, -97, 63, 61, 60, -56, -122, 17, -65, 93, -31, -108, -106, -124, -39, 0, -105, 125, 11, 123, 41, 65, -79, -120, 114, -53, -50, 23, 21, 36, -21, 98, -48, -57, 46, -56, 93, 113, 93, -127, 53, -114)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 48)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        // Runs once pt exists, so the table is no longer needed.
        t.wipe()
        return String(pt).trim()
    }
}
