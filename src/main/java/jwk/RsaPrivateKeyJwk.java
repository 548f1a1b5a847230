/*
 * Loads an RSA key from JWK JSON and sets up JWE encryption toward it. The constructor rebuilds
 * the public key from two required encoded integers, and builds the private key only when its
 * optional entry is present. toJwe builds an RSA_OAEP header, asks that algorithm for a content
 * key, and hands this object to JweCodec. JweCodec reads the public key back through getPublicKey
 * when it wraps the content key.
 */
package jwk;

import app.crypto.params.ContentEncryptions;
import app.crypto.params.ContentKey;
import crypto.jwe.JweCodec;
import crypto.jwe.JweHeader;
import app.crypto.keys.KeyManagement;
import app.crypto.keys.KeyManagementRegistry;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONException;

/**
 * A Private RSA JSON Web Key (JWK).
 *
 * <p>Allows the content encryption key (CEK) to be encrypted.</p>
 */
public final class RsaPrivateKeyJwk extends PrivateKeyJwk {

    static final String rsaConstant =
        atd.text.StringDecoder.decode(-879461365976119L);

    /**
     * The PublicKey.
     */
    private final RSAPublicKey publicKey;

    /**
     * The PrivateKey.
     */
    private final RSAPrivateKey privateKey;

    /**
     * Constructor.
     *
     * @param jwkObj A JSON object containing the JWK properties.
     * @throws JSONException on failure to parse the JSON object.
     */
    public RsaPrivateKeyJwk(org.json.JSONObject jwkObj) throws JSONException {
        super(jwkObj);
        atd.codec.Base64UrlCodec codec = atd.codec.Base64UrlCodec.getInstance();
        // Each value is base64url text that is decoded to bytes and then to a BigInteger; a
        // missing required entry makes getString throw JSONException.
        BigInteger modulus = atd.crypto.BigIntegerCodec.toBigInteger(codec.decode(jwkObj.getString(atd.text.StringDecoder.decode(-879358286761015L))));
        BigInteger exponent = atd.crypto.BigIntegerCodec.toBigInteger(codec.decode(jwkObj.getString(atd.text.StringDecoder.decode(-879366876695607L))));
        BigInteger priv =
            !jwkObj.has(atd.text.StringDecoder.decode(-879375466630199L)) ? null :
            atd.crypto.BigIntegerCodec.toBigInteger(codec.decode(jwkObj.getString(atd.text.StringDecoder.decode(-879384056564791L))));

        publicKey = atd.crypto.RsaKeyFactory.createPublicKey(modulus, exponent);
        // The private key reuses the modulus. Without the optional entry it stays null.
        privateKey = priv != null ? atd.crypto.RsaKeyFactory.createPrivateKey(modulus, priv) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JweCodec toJwe() throws JSONException {
        org.json.JSONObject extraHeaders = new org.json.JSONObject();
        String kid = getKeyId();
        // The key ID goes into the header only when it is set and non-empty.
        if (kid != null && !kid.isEmpty()) {
            extraHeaders.put(atd.text.StringDecoder.decode(-879444186106935L), kid);
        }

        JweHeader header = new JweHeader(
            KeyManagementRegistry.RSA_OAEP, ContentEncryptions.DEFAULT, extraHeaders);
        KeyManagement keyMgmt = header.getAlgorithm();
        // The content key is derived only after the header exists, because deriveKey takes the
        // header as input.
        ContentKey cek = keyMgmt.deriveKey(header, this);

        return new JweCodec(header, cek, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RSAPrivateKey getPrivateKey() {
        // Returns null when the JSON had no private entry; destroyKey checks for that case.
        return privateKey;
    }

    /**
     * Obtain the PublicKey.
     *
     * @return The PublicKey.
     */
    public RSAPublicKey getPublicKey() {
        return publicKey;
    }
}
