/*
 * Holds a JWE initialization vector, built from its base64url text or from raw bytes.
 */
package crypto.jwe;

public final class InitVector extends atd.crypto.Base64UrlValue {


    public InitVector(String encValue) throws atd.exception.JoseException {
        super(encValue);
    }


    public InitVector(byte[] vector) {
        super(vector);
    }
}
