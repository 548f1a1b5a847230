/*
 * Each call builds the 32-byte constant and decrypts its second half with its first half as key
 * through CipherEngine. It then wipes the table and returns the result as trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object DecryptedStringProvider04 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = -23
    bytes[1] = -20
    bytes[2] = 79
    bytes[3] = 114
    bytes[4] = 14
    bytes[5] = -21
    bytes[6] = -71
    bytes[7] = 48
    bytes[8] = -128
    bytes[9] = -91
    bytes[10] = 93
    bytes[11] = 47
    bytes[12] = 89
    bytes[13] = 33
    bytes[14] = 40
    bytes[15] = 111
    bytes[16] = -123
    bytes[17] = -64
    bytes[18] = 114
    bytes[19] = -123
    bytes[20] = -36
    bytes[21] = 114
    bytes[22] = 48
    bytes[23] = 85
    bytes[24] = 103
    bytes[25] = 66
    bytes[26] = 19
    bytes[27] = -85
    bytes[28] = -100
    bytes[29] = -92
    bytes[30] = -73
    bytes[31] = 90
    val table = ByteTableFactory.buildShortTableA()
    /**
     * The first 16 bytes are the key and the remaining 16, indices 16 to 31, are the data.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
