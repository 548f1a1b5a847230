package app.crypto.keys;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import org.json.JSONException;

import crypto.jwe.JweHeader;
import app.crypto.params.ContentCipher;
import app.crypto.params.ContentKey;
import atd.ec.ConcatKdf;
import atd.ec.EcCurve;
import atd.ec.EcKeyFactory;
import atd.util.StringDecoder;
import jwk.EcPrivateKeyJwk;
import jwk.Jwk;

/**
 * ECDH key agreement for JWE. The content key is derived from the shared secret of a
 * newly generated P-256 private key and the given public key, together with the key
 * length, the algorithm name and two optional header values.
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
     * @param key    EC key supplying the public key.
     * @return Symmetric content key.
     */
    @Override
    public ContentKey deriveKey(final JweHeader header, final Jwk key) throws JSONException {
        // The cast below relies on this type check.
        Jwk.requireType(key, EcPrivateKeyJwk.class);
        final ContentCipher enc = header.getEncryption();
        final EcPrivateKeyJwk recipient = (EcPrivateKeyJwk) key;

        // A new P-256 key pair supplies the private key; the public key comes from the given key.
        final EcPrivateKeyJwk ephemeral = new EcPrivateKeyJwk(null, EcCurve.P256);
        // Only the public key is taken from the given key; its private part is not used here.
        final ECPublicKey publicKey = recipient.getPublicKey();
        // Because a new key pair is created on every call, each call yields a different shared
        // secret and a different content key.
        final ECPrivateKey privateKey = ephemeral.getPrivateKey();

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
