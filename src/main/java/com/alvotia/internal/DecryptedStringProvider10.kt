/*
 * Decrypts a hard-coded 48-byte block into a string whenever invoked. A 16-byte key and a 32-byte
 * payload are cut from the block and given to CipherEngine with the shared table. The table is
 * wiped, and the trimmed UTF-8 text is returned.
 */
package com.alvotia.internal

internal object DecryptedStringProvider10 : () -> String by {
    /**
     * The size is the 16-byte key plus the 32-byte payload, so changing it also means changing the
     * end index passed to copyOfRange for the data.
     */
    val bytes = ByteArray(48)
    bytes[0] = -8
    bytes[1] = 73
    bytes[2] = 41
    bytes[3] = -123
    bytes[4] = -103
    bytes[5] = 33
    bytes[6] = 71
    bytes[7] = 80
    bytes[8] = 105
    bytes[9] = 110
    bytes[10] = -13
    bytes[11] = -12
    bytes[12] = -49
    bytes[13] = -59
    bytes[14] = 16
    bytes[15] = -98
    bytes[16] = -25
    bytes[17] = 58
    bytes[18] = 83
    bytes[19] = -26
    bytes[20] = -108
    bytes[21] = -68
    bytes[22] = -30
    bytes[23] = 75
    bytes[24] = 34
    bytes[25] = -107
    bytes[26] = 63
    bytes[27] = 37
    bytes[28] = 73
    bytes[29] = 35
    bytes[30] = -12
    bytes[31] = 43
    bytes[32] = -57
    bytes[33] = -31
    bytes[34] = 94
    bytes[35] = 77
    bytes[36] = 4
    bytes[37] = 78
    bytes[38] = 62
    bytes[39] = 107
    bytes[40] = 1
    bytes[41] = 32
    bytes[42] = -8
    bytes[43] = -1
    bytes[44] = 79
    bytes[45] = 63
    bytes[46] = 90
    bytes[47] = -94
    val table = ByteTableFactory.buildShortTableA()
    /**
     * Index 16 is the boundary: everything before it is key, everything from it to 48 is
     * decrypted.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 48)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
