/*
 * Holds a JWE authentication tag, built from its base64url text or from raw bytes.
 */
package crypto.jwe;

public final class AuthTag extends atd.crypto.Base64UrlValue {


    public AuthTag(String encValue) throws atd.exception.JoseException {
        super(encValue);
    }


    public AuthTag(byte[] authTag) {
        super(authTag);
    }
}
