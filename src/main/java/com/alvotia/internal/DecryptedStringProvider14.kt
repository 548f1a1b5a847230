/*
 * Produces its string on demand by decrypting the upper half of a fixed 32-byte block, using the
 * lower half as key. The table from buildShortTableA is wiped before the UTF-8 result is trimmed
 * and returned.
 */
package com.alvotia.internal

internal object DecryptedStringProvider14 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = 115
    bytes[1] = -31
    bytes[2] = -118
    bytes[3] = -124
    bytes[4] = 51
    bytes[5] = -43
    bytes[6] = 101
    bytes[7] = -7
    bytes[8] = -96
    bytes[9] = 110
    bytes[10] = 69
    bytes[11] = -5
    bytes[12] = 77
    bytes[13] = 45
    bytes[14] = 45
    bytes[15] = -76
    bytes[16] = 28
    bytes[17] = 65
    bytes[18] = 82
    bytes[19] = -98
    bytes[20] = 69
    bytes[21] = -55
    bytes[22] = -114
    bytes[23] = -28
    bytes[24] = -66
    bytes[25] = -100
    bytes[26] = -5
    bytes[27] = 43
    bytes[28] = 58
    bytes[29] = 20
    bytes[30] = 89
    bytes[31] = 82
    val table = ByteTableFactory.buildShortTableA()
    /**
     * 16 key bytes from indices 0 to 15, then 16 data bytes from indices 16 to 31.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
