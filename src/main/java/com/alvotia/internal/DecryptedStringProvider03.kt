/*
 * Decrypts a constant 48-byte block into a string on every invocation. It uses a newly requested
 * table and the block's leading 16 bytes as key, and wipes the table before the output is decoded
 * as UTF-8 and trimmed.
 */
package com.alvotia.internal

internal object DecryptedStringProvider03 : () -> String by {
    val bytes = ByteArray(48)
    bytes[0] = -37
    bytes[1] = -92
    bytes[2] = -22
    bytes[3] = 12
    bytes[4] = -78
    bytes[5] = -50
    bytes[6] = -43
    bytes[7] = -52
    bytes[8] = 61
    bytes[9] = 13
    bytes[10] = 111
    bytes[11] = 27
    bytes[12] = -127
    bytes[13] = 10
    bytes[14] = 113
    bytes[15] = 113
    bytes[16] = 65
    bytes[17] = 24
    bytes[18] = -104
    bytes[19] = 93
    bytes[20] = 71
    bytes[21] = -103
    bytes[22] = 12
    bytes[23] = 34
    bytes[24] = 78
    bytes[25] = 53
    bytes[26] = -45
    bytes[27] = -5
    bytes[28] = -61
    bytes[29] = 71
    bytes[30] = -62
    bytes[31] = 112
    bytes[32] = -27
    bytes[33] = -47
    bytes[34] = 25
    bytes[35] = -76
    bytes[36] = 111
    bytes[37] = -4
    bytes[38] = -105
    bytes[39] = 35
    bytes[40] = -91
    bytes[41] = 36
    bytes[42] = -75
    bytes[43] = 73
    bytes[44] = 66
    bytes[45] = -12
    bytes[46] = 59
    bytes[47] = 8
    val table = ByteTableFactory.buildShortTableA()
    /**
     * With 48 bytes, the end-exclusive ranges give a 16-byte key (indices 0 to 15) and a 32-byte
     * payload (indices 16 to 47).
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 48)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    /**
     * trim() drops any whitespace at either end of the decoded text, so the caller never sees it
     * in the returned string.
     */
    String(result, Charsets.UTF_8).trim()
}
