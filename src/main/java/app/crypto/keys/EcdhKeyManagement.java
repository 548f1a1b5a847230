package app.crypto.keys;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import org.json.JSONException;

import crypto.jwe.JweHeader;
import app.crypto.params.ContentCipher;
import app.crypto.params.ContentKey;
import atd.ec.ConcatKdf;
import atd.ec.EcKeyFactory;
import atd.util.StringDecoder;
import jwk.EcPrivateKeyJwk;
import jwk.Jwk;

/**
 * ECDH key agreement for JWE. The content key is derived from the shared secret of the
 * recipient's private key and the sender's ephemeral public key from the header, together
 * with the key length, the algorithm name and two optional header values.
 */
final class EcdhKeyManagement extends KeyAgreementManagement {
    private static final String NAME_FIELD = StringDecoder.decode(-877674659580983L);

    public EcdhKeyManagement() {}

    /**
     * Get the name associated with the JWA algorithm.
     *
     * @return JWA name.
     */
    @Override
    public String getName() {
        return StringDecoder.decode(-877605940104247L);
    }

    /**
     * Derive the content key from the JWE header parameters and a key.
     *
     * @param header JWE header parameters.
     * @param key    Recipient's EC key supplying the private key.
     * @return Symmetric content key.
     */
    @Override
    public ContentKey deriveKey(final JweHeader header, final Jwk key) throws JSONException {
        // The cast below relies on this type check.
        Jwk.requireType(key, EcPrivateKeyJwk.class);
        final ContentCipher enc = header.getEncryption();
        final EcPrivateKeyJwk recipient = (EcPrivateKeyJwk) key;

        // The sender's ephemeral public key comes from the header entry that EcPrivateKeyJwk.toJwe
        // writes it to; the private key is the recipient's.
        final EcPrivateKeyJwk ephemeral = new EcPrivateKeyJwk(header.getHeaderJson().getJSONObject(
                atd.text.StringDecoder.decode(-879212257872951L)));
        final ECPublicKey publicKey = ephemeral.getPublicKey();
        // So the sender and the recipient derive the same shared secret and content key.
        final ECPrivateKey privateKey = recipient.getPrivateKey();

        final org.json.JSONObject jwe = header.getHeaderJson();
        // apu and apv are optional. When they are absent from the header, null is passed on to the
        // KDF.
        final String apu = jwe.optString(StringDecoder.decode(
                -877640299842615L), null);
        final String apv = jwe.optString(StringDecoder.decode(
                -877657479711799L), null);

        return deriveEcdhKey(enc, apu, apv, publicKey, privateKey);
    }

    /**
     * Derive a content key from the ECDH shared secret of the given keys.
     *
     * @param enc        Content encryption algorithm.
     * @param apu        <i>Apu</i> field (or null).
     * @param apv        <i>Apv</i> field (or null).
     * @param publicKey  Public key of the other party.
     * @param privateKey Own private key.
     * @return Symmetric key
     */
    public ContentKey deriveEcdhKey(final ContentCipher enc, final String apu, final String apv,
                             final ECPublicKey publicKey, final ECPrivateKey privateKey) {
        // The key length goes to the KDF in bits, not bytes, together with enc's name. Changing
        // either one changes the derived key.
        final byte[] cek = ConcatKdf.derive(EcKeyFactory.deriveSharedSecret(publicKey, privateKey),
                enc.getKeyBits(), enc.getName(), apu, apv);
        return new ContentKey(cek, enc);
    }
}
