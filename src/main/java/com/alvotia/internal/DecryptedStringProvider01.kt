/*
 * Produces a string each time the object is invoked: a fixed 32-byte block is rebuilt, its second
 * half is decrypted by CipherEngine with its first half as key, the table is wiped, and the output
 * is returned as trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object DecryptedStringProvider01 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = 80
    bytes[1] = -86
    bytes[2] = -19
    bytes[3] = 82
    bytes[4] = 21
    bytes[5] = -56
    bytes[6] = 22
    bytes[7] = -53
    bytes[8] = 62
    bytes[9] = -63
    bytes[10] = -114
    bytes[11] = -7
    bytes[12] = -35
    bytes[13] = 124
    bytes[14] = 54
    bytes[15] = 58
    bytes[16] = 94
    bytes[17] = 113
    bytes[18] = 127
    bytes[19] = -25
    bytes[20] = -23
    bytes[21] = -90
    bytes[22] = -18
    bytes[23] = -14
    bytes[24] = 114
    bytes[25] = -44
    bytes[26] = -77
    bytes[27] = 6
    bytes[28] = 11
    bytes[29] = 10
    bytes[30] = 54
    bytes[31] = 50
    val table = ByteTableFactory.buildShortTableA()
    /**
     * copyOfRange excludes its end index, so the key is bytes 0 to 15 and the data bytes 16 to 31,
     * sixteen bytes each.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
