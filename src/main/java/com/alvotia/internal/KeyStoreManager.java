/*
 * Creates keys inside the KeyStore type named by PROVIDER and checks whether an alias already
 * exists there. The store is looked up once per instance. The two creation methods are static and
 * use a KeyGenerator and a KeyPairGenerator bound to the same provider name. Both do nothing when
 * the DeviceInfo SDK check fails.
 */
package com.alvotia.internal;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.KeyGenerator;

import kotlin.text.Charsets;

/** Manages cryptographic key generation and alias checks in a KeyStore. */
public final class KeyStoreManager {

    public static final String PROVIDER = (String) LazyStringCatalog.keyStoreProvider.getValue();
    public final KeyStore keyStore;

    public KeyStoreManager() {
        KeyStore ks = null;
        try {
            ks = KeyStore.getInstance(PROVIDER);
        } catch (KeyStoreException ignored) {}
        this.keyStore = ks;
    }

    /** Checks if a specific key alias exists in the keystore. */
    public final boolean containsAlias(String alias) {
        try {
            if (this.keyStore != null) {
                return this.keyStore.containsAlias(alias);
            }
        } catch (Throwable ignored) {}
        return false;
    }

    /** Creates an AES key for encryption/decryption in the keystore. Optionally requires user authentication. */
    public static boolean createAesKey(String alias, boolean requireBiometricsAuth) {
        try {
            if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
                // Purpose 3 is KeyProperties.PURPOSE_ENCRYPT (1) plus PURPOSE_DECRYPT (2). The key
                // uses CBC with PKCS7 padding, and the one flag both requires user authentication
                // and invalidates the key on new biometric enrollment.
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias, 3)
                        .setBlockModes("CBC")
                        .setEncryptionPaddings("PKCS7Padding")
                        .setUserAuthenticationRequired(requireBiometricsAuth)
                        .setInvalidatedByBiometricEnrollment(requireBiometricsAuth)
                        .build();
                KeyGenerator kg = KeyGenerator.getInstance("AES", PROVIDER);
                kg.init(spec);
                kg.generateKey();
                return true;
            }
        } catch (Throwable ignored) {}
        // Reached both when the SDK check fails and when any step above throws, so callers cannot
        // tell the two apart.
        return false;
    }

    /** Creates an EC key pair for digital signatures in the keystore with attestation support. */
    public static void createEcKeyPair(String alias, String attestationChallenge)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            // Purpose 12 is PURPOSE_SIGN (4) plus PURPOSE_VERIFY (8). The challenge is encoded as
            // UTF-8, so a null challenge throws before any key is made.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias, 12)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec((String) LazyStringCatalog.ecCurveName.getValue()))
                    .setDigests("SHA-256")
                    .setKeySize(256)
                    .setAttestationChallenge(attestationChallenge.getBytes(Charsets.UTF_8))
                    .build();

            KeyPairGenerator kpg = KeyPairGenerator.getInstance("", PROVIDER);
            kpg.initialize(spec);
            kpg.generateKeyPair();
        }
    }
}
