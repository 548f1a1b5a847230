/*
 * Every call yields a string decrypted from a fixed 32-byte array. Its first 16 bytes key
 * CipherEngine and its last 16 are decrypted, after which the table is wiped and the text trimmed.
 */
package com.alvotia.internal

internal object DecryptedStringProvider19 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = -18
    bytes[1] = 75
    bytes[2] = 95
    bytes[3] = -27
    bytes[4] = 18
    bytes[5] = -46
    bytes[6] = 26
    bytes[7] = 86
    bytes[8] = -124
    bytes[9] = -99
    bytes[10] = 123
    bytes[11] = 101
    bytes[12] = -58
    bytes[13] = -36
    bytes[14] = -18
    bytes[15] = 105
    bytes[16] = -83
    bytes[17] = -128
    bytes[18] = 4
    bytes[19] = 43
    bytes[20] = -80
    bytes[21] = 16
    bytes[22] = -94
    bytes[23] = 41
    bytes[24] = -123
    bytes[25] = -17
    bytes[26] = 114
    bytes[27] = 38
    bytes[28] = -63
    bytes[29] = -48
    bytes[30] = 97
    bytes[31] = -103
    val table = ByteTableFactory.buildShortTableA()
    /**
     * The key takes indices 0 to 15; the data passed to decrypt takes indices 16 to 31.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
