/*
 * Computes a string anew on each call, with no stored result. A 48-byte constant supplies a
 * 16-byte key and 32 bytes of data to CipherEngine. The table it uses is wiped afterwards, and the
 * output is turned into trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object DecryptedStringProvider07 : () -> String by {
    val bytes = ByteArray(48)
    bytes[0] = 120
    bytes[1] = 46
    bytes[2] = -126
    bytes[3] = -100
    bytes[4] = 106
    bytes[5] = 75
    bytes[6] = -25
    bytes[7] = 101
    bytes[8] = 46
    bytes[9] = -39
    bytes[10] = -54
    bytes[11] = 121
    bytes[12] = -116
    bytes[13] = 1
    bytes[14] = -24
    bytes[15] = -5
    bytes[16] = 37
    bytes[17] = -1
    bytes[18] = -78
    bytes[19] = 15
    bytes[20] = 88
    bytes[21] = 32
    bytes[22] = 119
    bytes[23] = 106
    bytes[24] = 3
    bytes[25] = 7
    bytes[26] = 68
    bytes[27] = 8
    bytes[28] = -33
    bytes[29] = -48
    bytes[30] = 37
    bytes[31] = -37
    bytes[32] = -44
    bytes[33] = -45
    bytes[34] = 125
    bytes[35] = 64
    bytes[36] = -122
    bytes[37] = -16
    bytes[38] = -94
    bytes[39] = 83
    bytes[40] = -3
    bytes[41] = -79
    bytes[42] = -99
    bytes[43] = 7
    bytes[44] = -78
    bytes[45] = 45
    bytes[46] = -72
    bytes[47] = 15
    val table = ByteTableFactory.buildShortTableA()
    /**
     * Key is indices 0 to 15; data is indices 16 to 47, so 32 bytes are decrypted.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 48)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    /**
     * Every invocation calls buildShortTableA again rather than keeping a table from an earlier
     * run, so the wipe here only concerns the table this call obtained.
     */
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
