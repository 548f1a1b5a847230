/*
 * Decrypts a 96-byte payload, the IV plus 80 bytes of ciphertext, each time it is invoked. A new
 * table feeds CipherEngine and is wiped after decrypt, and the output bytes are decoded as UTF-8
 * and trimmed.
 */
package com.alvotia.internal

object StringDecryptPi : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -114, 47, -101, -71, 93, -27, -60, 38, -22, 79, -81, -88,
            99, -29, 68, -86, 21, 5, 117, -125, -92, 91, 92, -106,
            -62, 105, 109, 18, 74, -65, 43, -92, -30, -102, -98, -47,
            111, -92, 53, -125, 68, 7, 46, -123, -112, -126, 109, -21,
            -111, 24, -38, -76, 76, -62, 75, -115, -14, 111,
            51, 88, -44, -83, 72, 113, 104, 47, -4, 32, -120, 28,
            -114, -83, 92, -25, -25, -92, -68, 105, -36, 14, 126,
            -103, 123, -55, 40, -45, 11, 102, -84, 28, -118, 82,
            39, 93, -46, 22
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The 80 bytes form five 16-byte blocks; the end index must be updated with any change to
        // the array.
        val ct = payload.copyOfRange(16, 96)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // trim strips whitespace at both ends only; inner whitespace stays.
        return String(result, Charsets.UTF_8).trim()
    }
}
