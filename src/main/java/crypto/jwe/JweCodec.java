/*
 * Pairs a fixed header with a content key to encrypt plaintext into a CompactJwe and to decrypt
 * one back. The constructor wraps the content key for the recipient once, so every encrypt call
 * reuses that encrypted key while drawing a fresh IV from the header's content cipher. In both
 * directions the header bytes are passed to the cipher as associated data.
 */
package crypto.jwe;

import app.crypto.params.ContentCipher;
import app.crypto.params.ContentKey;
import app.crypto.params.EncryptionResult;
import jwk.Jwk;
import jwk.RsaPrivateKeyJwk;
import app.crypto.keys.KeyManagement;
import app.crypto.keys.RsaKeyWrapper;

import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;

/**
 * Encrypts and decrypts content using JSON Web Encryption (JWE).
 */
public final class JweCodec {

    private final JweHeader header;


    private final ContentKey recipientKey;


    private final EncryptedKey encryptedKey;


    public JweCodec(JweHeader header, ContentKey recipientKey, Jwk recipientJwk) {
        KeyManagement alg = header.getAlgorithm();
        this.header = header;
        this.recipientKey = recipientKey;
        // Runs after recipientKey is assigned, because wrapKey reads that field.
        encryptedKey = wrapKey(alg, recipientJwk);
    }


    public CompactJwe encrypt(byte[] plainText) throws GeneralSecurityException {

        ContentCipher enc = header.getEncryption();
        byte[] initVector = enc.generateIv();
        // Decrypt reads the same bytes back from the received header and passes them as associated
        // data.
        byte[] aad = header.toBytes();
        EncryptionResult result = enc.encrypt(recipientKey, initVector, plainText, aad);
        InitVector iv = new InitVector(initVector);
        CipherText cipherText = new CipherText(result.getCipherText());
        AuthTag authTag = new AuthTag(result.getAuthTag());

        return new CompactJwe(header, encryptedKey, iv, cipherText, authTag);
    }


    public byte[] decrypt(CompactJwe jwe) throws GeneralSecurityException {
        // The cipher comes from this codec's header, not from the received one, so the codec must
        // be set up the same way as the one that produced the value.
        ContentCipher enc = header.getEncryption();
        byte[] aad = jwe.getHeader().toBytes();
        byte[] initVector = jwe.getInitVector().toBytes();
        byte[] cipherText = jwe.getCipherText().toBytes();
        byte[] authTag = jwe.getAuthTag().toBytes();
        return enc.decrypt(recipientKey, initVector, cipherText, aad, authTag);
    }


    private EncryptedKey wrapKey(KeyManagement algorithm, Jwk recipient) {
        byte[] encryptedKeyBytes = null;
        if (algorithm instanceof RsaKeyWrapper) {
            Jwk.requireType(recipient, RsaPrivateKeyJwk.class);
            RsaKeyWrapper rsaKeyWrapper = (RsaKeyWrapper)algorithm;
            RSAPublicKey publicKey = ((RsaPrivateKeyJwk)recipient).getPublicKey();
            encryptedKeyBytes = rsaKeyWrapper.wrapKey(recipientKey, publicKey);
        }
        // Any algorithm other than an RsaKeyWrapper leaves the bytes null, which EncryptedKey
        // turns into an empty key.
        return new EncryptedKey(encryptedKeyBytes);
    }
}
