/*
 * Each call splits the 32-byte array into a 16-byte IV and 16 ciphertext bytes, decrypts them with
 * a new key handle, and returns trimmed text.
 */
package com.alvotia.internal

internal object DecryptedStringTwelve4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-101, -88, -13, 93, -120, 26, -42, -58, 111, -71,
        -36, -23, 13, -4, -89, -54, -92, -36, 69, 27, 62, 58, -36, -39, -2, -75, 123, 24, 68, 47,
        -64, 15)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 32)).toString(Charsets.b).trim().also {
        // Wiped inside also, so this runs after the result is decoded and trimmed but before
        // invoke returns.
        keyHandle.wipe()
    }
  }
}
