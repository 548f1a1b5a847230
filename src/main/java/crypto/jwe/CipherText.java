/*
 * Holds JWE ciphertext, built either from its base64url text or from raw bytes.
 */
package crypto.jwe;

public final class CipherText extends atd.crypto.Base64UrlValue {


    public CipherText(String encValue) throws atd.exception.JoseException {
        super(encValue);
    }


    public CipherText(byte[] cipherText) {
        super(cipherText);
    }
}
