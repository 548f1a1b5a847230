/*
 * Returns a string by decrypting a constant 48-byte block on every call. The first 16 bytes serve
 * as key and the remaining 32 as input to CipherEngine, and the table is wiped before the bytes
 * are decoded.
 */
package com.alvotia.internal

internal object DecryptedStringProvider09 : () -> String by {
    val bytes = ByteArray(48)
    bytes[0] = -89
    bytes[1] = 125
    bytes[2] = 116
    bytes[3] = 112
    bytes[4] = -73
    bytes[5] = 62
    bytes[6] = 39
    bytes[7] = -37
    bytes[8] = -38
    bytes[9] = -33
    bytes[10] = -17
    bytes[11] = -1
    bytes[12] = 2
    bytes[13] = -90
    bytes[14] = 58
    bytes[15] = 123
    bytes[16] = 70
    bytes[17] = -14
    bytes[18] = -32
    bytes[19] = 113
    bytes[20] = 28
    bytes[21] = 1
    bytes[22] = -43
    bytes[23] = -20
    bytes[24] = -68
    bytes[25] = -23
    bytes[26] = -118
    bytes[27] = -33
    bytes[28] = -85
    bytes[29] = -112
    bytes[30] = -26
    bytes[31] = -78
    bytes[32] = -13
    bytes[33] = -93
    bytes[34] = 110
    bytes[35] = 61
    bytes[36] = -123
    bytes[37] = 0
    bytes[38] = 24
    bytes[39] = 74
    bytes[40] = -13
    bytes[41] = 5
    bytes[42] = -20
    bytes[43] = -106
    bytes[44] = 104
    bytes[45] = 86
    bytes[46] = -87
    bytes[47] = -94
    val table = ByteTableFactory.buildShortTableA()
    /**
     * For a 48-byte block, copyOfRange(0, 16) yields the 16-byte key and copyOfRange(16, 48) the
     * 32-byte input.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 48)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    /**
     * Decoding uses UTF-8 explicitly rather than the platform default, so the result does not
     * depend on the device's charset; trim then strips surrounding whitespace.
     */
    String(result, Charsets.UTF_8).trim()
}
