/*
 * Each invoke repeats the whole sequence on a 48-byte payload: build the table, split, decrypt,
 * wipe and decode. Nothing is stored between calls.
 */
package com.alvotia.internal

object StringDecryptKappa : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            57, -110, 22, 74, -95, 62, 96, 5, 4, 18, 56, -66,
            -75, -81, 1, -32, -14, -33, 23, 87, -52, -87, -69, 46,
            104, 36, 1, 112, 92, 126, -85, -48, 104, 31, -60, 83,
            50, -115, -77, 126, 2, -46, 8, -116, 120, 58, -57, -87
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The hard-coded 48 matches payload.size, so changing the array length means changing this
        // bound too.
        val ct = payload.copyOfRange(16, 48)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
