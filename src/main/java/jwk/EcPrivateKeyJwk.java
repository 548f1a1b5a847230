package jwk;

import app.crypto.params.ContentEncryptions;
import app.crypto.params.ContentKey;
import crypto.jwe.JweCodec;
import crypto.jwe.JweHeader;
import app.crypto.keys.KeyManagementRegistry;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import org.json.JSONException;

/**
 * A Private EC JSON Web Key (JWK).
 */
public final class EcPrivateKeyJwk extends PrivateKeyJwk {

    static final String ecConstant =
        atd.text.StringDecoder.decode(-879229437742135L);

    /**
     * The elliptic curve associated with this key.
     */
    private final atd.crypto.EcCurve curve;

    /**
     * The PublicKey.
     */
    private final ECPublicKey publicKey;

    /**
     * The PrivateKey.
     */
    private final ECPrivateKey privateKey;

    /**
     * Constructor.
     *
     * @param curve The elliptic curve associated with the Keyset.
     * @param keyId The Key ID.
     */
    public EcPrivateKeyJwk(String keyId, atd.crypto.EcCurve curve) {
        // This constructor always generates a fresh key pair on the given curve.
        super(keyId, atd.text.StringDecoder.decode(-879066228984887L));
        this.curve = curve;
        KeyPair keyPair = atd.crypto.EcKeyFactory.generateKeyPair(curve);
        publicKey = (ECPublicKey)keyPair.getPublic();
        privateKey = (ECPrivateKey)keyPair.getPrivate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JweCodec toJwe() throws JSONException {
        // Each call creates a new key pair on this key's curve. Its public part goes into the header so the
        // holder of this key's private key can derive the same secret.
        EcPrivateKeyJwk ephemeralJwk = new EcPrivateKeyJwk(getKeyId(), curve);

        org.json.JSONObject extraHeaders = new org.json.JSONObject();
        String kid = ephemeralJwk.getKeyId();
        // The key id header is added only when the id is non-null and non-empty.
        if (kid != null && !kid.isEmpty()) {
            extraHeaders.put(atd.text.StringDecoder.decode(-879195078003767L), kid);
        }
        extraHeaders.put(atd.text.StringDecoder.decode(-879212257872951L), ephemeralJwk.toPublicJwk());
        JweHeader header = new JweHeader(
            KeyManagementRegistry.ECDH_ES, ContentEncryptions.DEFAULT, extraHeaders);
        // The algorithm id and partyUInfo are null. Only this key's id is fed to the derivation as
        // partyVInfo.
        String partyUInfo = null;
        String partyVInfo = getKeyId();
        // The secret comes from the ephemeral private key and this key's public key. This key does
        // not need its own private part here.
        byte[] cek = ephemeralJwk.deriveKey(null, partyUInfo, partyVInfo, getPublicKey());

        SymmetricKeyJwk cekJwk = new SymmetricKeyJwk(getKeyId(), cek);
        // The derived bytes are used directly as the content key.
        ContentKey contentKey = KeyManagementRegistry.DIRECT.createContentKey(ContentEncryptions.DEFAULT, cek);

        // cekJwk is not an RsaPrivateKeyJwk, so the codec's encrypted key ends up empty.
        return new JweCodec(header, contentKey, cekJwk);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ECPrivateKey getPrivateKey() {
        return privateKey;
    }

    /**
     * Obtain the PublicKey.
     *
     * @return The PublicKey.
     */
    public ECPublicKey getPublicKey() {
        return publicKey;
    }

    /**
     * Generate a PublicWebKey representation in JSON form.
     *
     * @return The public JWK object representation.
     */
    public org.json.JSONObject toPublicJwk() {
        ECPoint ecPoint = publicKey.getW();
        atd.codec.Base64UrlCodec codec = atd.codec.Base64UrlCodec.getInstance();
        // Each coordinate is converted with BigIntegerCodec before base64url encoding.
        String xEnc = codec.encode(atd.crypto.BigIntegerCodec.toBytes(ecPoint.getAffineX()));
        String yEnc = codec.encode(atd.crypto.BigIntegerCodec.toBytes(ecPoint.getAffineY()));

        org.json.JSONObject jwkObj = new org.json.JSONObject();
        try {
            jwkObj.put(atd.text.StringDecoder.decode(-879130653494327L), atd.text.StringDecoder.decode(-879147833363511L));
            jwkObj.put(atd.text.StringDecoder.decode(-879160718265399L), curve.getName());
            jwkObj.put(atd.text.StringDecoder.decode(-879177898134583L), xEnc);
            jwkObj.put(atd.text.StringDecoder.decode(-879186488069175L), yEnc);
        }
        catch (JSONException ex) {
            throw atd.error.CryptoError.CRYPTO_FAILURE.toException(ex);
        }
        return jwkObj;
    }

    /**
     * Constructor.
     *
     * @param jwkObj A JSON object containing the JWK properties.
     * @throws JSONException on failure to parse the JSON object.
     */
    public EcPrivateKeyJwk(org.json.JSONObject jwkObj) throws JSONException {
        super(jwkObj);
        atd.codec.Base64UrlCodec codec = atd.codec.Base64UrlCodec.getInstance();
        BigInteger x = atd.crypto.BigIntegerCodec.toBigInteger(codec.decode(jwkObj.getString(atd.text.StringDecoder.decode(-879079113886775L))));
        BigInteger y = atd.crypto.BigIntegerCodec.toBigInteger(codec.decode(jwkObj.getString(atd.text.StringDecoder.decode(-879087703821367L))));
        // The private value is optional. Without it privateKey is null, and deriveKey on this
        // instance has no private key to use.
        BigInteger priv =
            !jwkObj.has(atd.text.StringDecoder.decode(-879096293755959L)) ? null :
            atd.crypto.BigIntegerCodec.toBigInteger(codec.decode(jwkObj.getString(atd.text.StringDecoder.decode(-879104883690551L))));

        curve = atd.crypto.EcCurve.forName(jwkObj.getString(atd.text.StringDecoder.decode(-879113473625143L)));
        publicKey = atd.crypto.EcKeyFactory.createPublicKey(curve, x, y);
        privateKey = priv != null ? atd.crypto.EcKeyFactory.createPrivateKey(curve, priv) : null;
    }

    /**
     * Generate a shared secret.
     *
     * @param algId The algorithm identifier passed to the key derivation.
     * @param partyUInfo Party information passed to the key derivation.
     * @param partyVInfo Party information passed to the key derivation.
     * @param apuPublicKey The other party's public key.
     * @return The generated key.
     */
    public byte[] deriveKey(String algId, String partyUInfo, String partyVInfo, ECPublicKey apuPublicKey) {
        byte[] derivedBytes = atd.crypto.EcKeyFactory.computeSharedSecret(apuPublicKey, privateKey);
        // The output length in bits equals the shared secret's length. For example, a 32-byte
        // secret asks for 256 bits.
        return atd.crypto.ConcatKdf.derive(derivedBytes, derivedBytes.length * 8, algId, partyUInfo, partyVInfo);
    }

}
