/*
 * Each call of the object repeats the same work. It fills a 32-byte array, decrypts bytes 16 to 31
 * with bytes 0 to 15 as key, wipes the table, and returns the result as trimmed text.
 */
package com.alvotia.internal

internal object DecryptedStringProvider17 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = -1
    bytes[1] = 31
    bytes[2] = -53
    bytes[3] = -79
    bytes[4] = 10
    bytes[5] = -37
    bytes[6] = 109
    bytes[7] = -64
    bytes[8] = -127
    bytes[9] = 13
    bytes[10] = 90
    bytes[11] = -12
    bytes[12] = -67
    bytes[13] = -23
    bytes[14] = 92
    bytes[15] = 108
    bytes[16] = -16
    bytes[17] = -20
    bytes[18] = -15
    bytes[19] = 32
    bytes[20] = 103
    bytes[21] = 89
    bytes[22] = -38
    bytes[23] = -8
    bytes[24] = -45
    bytes[25] = -104
    bytes[26] = 107
    bytes[27] = -98
    bytes[28] = 69
    bytes[29] = -48
    bytes[30] = 99
    bytes[31] = 13
    val table = ByteTableFactory.buildShortTableA()
    /**
     * Key and data are separate copies, so nothing decrypt does to them can change the array they
     * came from.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
