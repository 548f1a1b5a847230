/*
 * Produces a trimmed string from the embedded bytes on each call, with nothing cached, so the key
 * handle is rebuilt and wiped every time.
 */
package com.alvotia.internal

internal object DecryptedStringFifteen4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-6, 110, -73, 25, 103, 19, 45, 12, 67, 40, 53, -112,
        125, 113, 9, 18, 86, -72, 27, -99, 46, -102, -28, 68, 24, -47, -56, -97, -92, 94, -79, -104)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    // The IV is bytes 0 to 15; the ciphertext is bytes 16 to 31 of this 32-byte array.
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 32)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
