/*
 * Contract for decrypting a text with a raw byte key and returning the plain text.
 */
package crypto

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.jvm.Throws

interface TextDecryptor {
    /**
     * This throws clause lists these java.security and javax.crypto failures as checked exceptions
     * for Java implementers and callers.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(encryptedText: String, key: ByteArray): String
}
