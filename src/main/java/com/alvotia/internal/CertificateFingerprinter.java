/*
 * Builds an encrypted fingerprint of a certificate chain's public keys, gated by a remote boolean
 * setting that defaults to enabled. The encoded public keys of at most the first five X509
 * certificates are each digested, and the digests are concatenated in chain order. The result is
 * encrypted under an IV made fresh for each call, and the returned bytes are that 16-byte IV
 * followed by the ciphertext.
 */
package com.alvotia.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

import collections.ListUtils;

public final class CertificateFingerprinter {
    public static final String prefKey = (String)com.alvotia.internal.LazyStrings.fingerprintKey.getValue();
    public final RemoteConfig settings;
    public final Clock2 clock;
    private static final int MAX_CHAIN_SIZE = 5;

    public CertificateFingerprinter(RemoteConfig settings, Clock2 clock) {
        this.settings = settings;
        this.clock = clock;
    }

    /**
     * Returns null when the setting is off. An empty chain, or one with no X509 entries, still
     * goes through encryption with no digests appended.
     */
    public final byte[] computeFingerprint(List<? extends Certificate> chain) {
        if (!this.settings.getBoolean(prefKey, true))
            return null;
        ArrayList ret = new ArrayList();
        // Non-X509 entries are dropped before counting, so the five-key limit counts only X509
        // certificates.
        for (Object element : chain) {
            if (element instanceof X509Certificate) {
                ret.add(element);
            }
        }
        byte[] fingerprint = new byte[0];
        int i = 0;
        for(final Object c : ret) {
            int next = i + 1;
            if (i < 0) {
                ListUtils.checkIndexOverflow();
            }
            // Certificates past index four are skipped rather than rejected; for example, a chain
            // of seven X509 certificates contributes five digests.
            if (i < MAX_CHAIN_SIZE) {
                byte[] encodedKey = ((X509Certificate)c).getPublicKey().getEncoded();
                Digest keyDigest = new Digest();
                keyDigest.update(encodedKey);
                fingerprint = ArraysKt.plus(fingerprint, keyDigest.digest());
            }
            i = next;
        }
        byte[] mPrefix = new byte[]{};
        this.clock.getClass();
        long timestamp = System.currentTimeMillis();
        fingerprint = ArraysKt.plus(mPrefix, fingerprint);
        byte[] k = ByteArrayUtils.fill(0, new byte[]{});
        // the IV is taken from a digest of a random UUID
        String uuid = UUID.randomUUID().toString();
        Charset uuidBytes = Charsets.UTF_8;
        byte[] fingerprintData = uuid.getBytes(uuidBytes);
        Digest cryptoRandom = new Digest();
        cryptoRandom.update(fingerprintData);
        byte[] randomHash = cryptoRandom.digest();
        // Only the first 16 bytes of the UUID digest are kept, and the same bytes are written
        // ahead of the ciphertext in the output.
        byte[] iv = ArraysKt.copyOfRange(randomHash, 0, 16);
        CipherEngine algo = new CipherEngine(k, iv, null);
        byte[] encryptedFingerprint = algo.encrypt(fingerprint);
        byte[] outputByte = null;
        try {
            ByteArrayOutputStream mComposite = new ByteArrayOutputStream();
            mComposite.write(iv);
            mComposite.write(encryptedFingerprint);
            outputByte = mComposite.toByteArray();
        } catch (IOException e) {
            // An IOException from the in-memory stream is rethrown as a SecurityException.
            throw new SecurityException(e);
        }
        // The key and IV arrays are zeroed after use; the returned array is unaffected because
        // toByteArray gives its own copy.
        Arrays.fill(k, (byte) 0);
        Arrays.fill(iv, (byte) 0);
        return outputByte;
    }
}
