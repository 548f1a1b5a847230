/*
 * Turns the embedded 48-byte array into a trimmed string on each call, with a key handle built for
 * that call and wiped afterwards.
 */
package com.alvotia.internal

internal object DecryptedStringTen4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-128, -104, -67, 75, 117, -41, -92, -100, -10, 113,
        110, 118, 57, 99, 82, 118, -81, 56, 10, -63, 108, 88, 47, 85, 90, 88, -31, 124, -112, -29,
        10, -110, 106, 55, -119, 96, -88, 22, 99, -86, 113, -97, -79, -64, 11, 111, 62, 100)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 48)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
