/*
 * Decrypts an 80-byte embedded array into a trimmed string on each call. The first 16 bytes are
 * the IV and the other 64 are ciphertext, and the key handle built for the call is wiped after
 * decoding.
 */
package com.alvotia.internal

internal object DecryptedStringTwo4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(111, 73, -81, 77, 125, -61, 107, 27, -125, -60, 104,
        1, -15, -8, -98, 82, 104, -90, -31, 9, -113, 89, -29, 122, 68, -72, 117, -82, -122, -19,
        54, 64, 63, 68, -68, -57, 75, 73, 49, -83, 96, -72, -60, 57, -62, 23, -8, 118, -31, 13,
        -89, -127, -84, -112, 40, 126, -16, 98, -110, -12, 117, -105, -126, -114, 104, -62, -19,
        -58, 74, -20, 90, -6, 54, -54, 122, 83, -88, -37, 65, -5)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    // The IV is bytes 0 to 15, the same prefix length the other objects in this package use.
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 80)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
