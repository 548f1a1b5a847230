/*
 * Decrypts a 48-byte constant each time the object is called, with no caching between calls. The
 * leading 16 bytes key CipherEngine, the trailing 32 are decrypted, and the result becomes trimmed
 * UTF-8 text once the table has been wiped.
 */
package com.alvotia.internal

internal object DecryptedStringProvider13 : () -> String by {
    val bytes = ByteArray(48)
    bytes[0] = 10
    bytes[1] = 2
    bytes[2] = 74
    bytes[3] = 22
    bytes[4] = -35
    bytes[5] = 107
    bytes[6] = 36
    bytes[7] = 95
    bytes[8] = 51
    bytes[9] = 111
    bytes[10] = -3
    bytes[11] = 51
    bytes[12] = 64
    bytes[13] = -33
    bytes[14] = 102
    bytes[15] = -102
    bytes[16] = -102
    bytes[17] = -101
    bytes[18] = 61
    bytes[19] = 20
    bytes[20] = 74
    bytes[21] = -116
    bytes[22] = -53
    bytes[23] = 47
    bytes[24] = 7
    bytes[25] = -60
    bytes[26] = -97
    bytes[27] = -54
    bytes[28] = -92
    bytes[29] = -72
    bytes[30] = -79
    bytes[31] = -69
    bytes[32] = -46
    bytes[33] = 51
    bytes[34] = 45
    bytes[35] = 6
    bytes[36] = -107
    bytes[37] = 95
    bytes[38] = 13
    bytes[39] = 91
    bytes[40] = -9
    bytes[41] = 116
    bytes[42] = 72
    bytes[43] = -41
    bytes[44] = -2
    bytes[45] = 114
    bytes[46] = -62
    bytes[47] = 47
    val table = ByteTableFactory.buildShortTableA()
    /**
     * The 16-byte key is split off first; the remaining 32 bytes, indices 16 to 47, are the data.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 48)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    /**
     * Invalid UTF-8 sequences become replacement characters, and trim removes whitespace only at
     * the ends, not inside the string.
     */
    String(result, Charsets.UTF_8).trim()
}
