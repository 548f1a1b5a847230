/*
 * Each call rebuilds a string from a 112-byte embedded array. The 16 setup bytes and 96 encrypted
 * bytes go through CipherEngine with a freshly built key table, and the UTF-8 result is trimmed
 * before it is returned.
 */
package com.alvotia.internal

/** Decrypts an embedded string: 16 leading bytes for the cipher setup, then the encrypted payload. */
internal object EncryptedString113 : () -> String {
    override fun invoke(): String {
        val p = byteArrayOf(48, 49, -76, 55, -8, 55, -13, -18, -74, -101, 65, -122, -4, 67, -40, -35, 3, -30, 107, 123, 76, -79, -51, 101, -25, -43, 33, -42, 48, 72, -103, 77, -116, -101, 98, -115, -12, -81, 53, -5, -23, 59, -98, 21, 79, 102, 51, -23, 48, 77, 107, 115, -43, -7, -29, 51, -91, -9, 96, -89, 104, 87, 96, 59, 57, -10, -12, 72, -19, -97, 87, 105, -20, 21, -59, 53, 60, 11, 100, 57, -79, -48, 119, 19, 108, 86, -78, 38, -40, 61, -33, -128, -12, -16, -75, 8, 18, 67, -89, -45, 24, 5, -76, 94, -88, -126, 81, 112, -3, -64, -11, -42)
        val km = ByteTableFactory.buildShortTableA()
        val iv = p.copyOfRange(0, 16)
        // This is 96 bytes, six 16-byte blocks, running from index 16 to the end of the array.
        val c = p.copyOfRange(16, 112)
        val plain = CipherEngine(km.bytes, iv, null).decrypt(c)
        km.wipe()
        // trim removes leading and trailing whitespace from the decoded text.
        return String(plain, Charsets.UTF_8).trim()
    }
}
