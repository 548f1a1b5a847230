/*
 * Each invocation decrypts 32 bytes taken from a constant 48-byte block, using its first 16 bytes
 * as key. CipherEngine is built over the table from buildShortTableA, the table is wiped after
 * decryption, and the output is decoded and trimmed.
 */
package com.alvotia.internal

internal object DecryptedStringProvider15 : () -> String by {
    val bytes = ByteArray(48)
    bytes[0] = 43
    bytes[1] = 66
    bytes[2] = 31
    bytes[3] = -4
    bytes[4] = -53
    bytes[5] = 89
    bytes[6] = -105
    bytes[7] = -17
    bytes[8] = 95
    bytes[9] = -108
    bytes[10] = -70
    bytes[11] = 5
    bytes[12] = -36
    bytes[13] = -9
    bytes[14] = -76
    bytes[15] = -125
    bytes[16] = 66
    bytes[17] = -36
    bytes[18] = -15
    bytes[19] = -46
    bytes[20] = -126
    bytes[21] = 115
    bytes[22] = -40
    bytes[23] = 63
    bytes[24] = 10
    bytes[25] = 127
    bytes[26] = 125
    bytes[27] = -54
    bytes[28] = 12
    bytes[29] = -49
    bytes[30] = -97
    bytes[31] = -32
    bytes[32] = 34
    bytes[33] = 26
    bytes[34] = 18
    bytes[35] = 6
    bytes[36] = -55
    bytes[37] = 3
    bytes[38] = -1
    bytes[39] = -42
    bytes[40] = 77
    bytes[41] = -7
    bytes[42] = 80
    bytes[43] = 22
    bytes[44] = 64
    bytes[45] = -32
    bytes[46] = 20
    bytes[47] = -1
    val table = ByteTableFactory.buildShortTableA()
    /**
     * End indices are exclusive, so this is a 16-byte key followed by a 32-byte payload running to
     * index 47.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 48)
    /**
     * Only the key and table are passed to the constructor here; the third argument is null.
     */
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
