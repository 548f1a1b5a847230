/*
 * Produces key-attestation data by creating a short-lived EC key under a random alias and reading
 * its certificate chain back from the platform keystore. generateCertificateChain does the
 * keystore work for both public methods. getCachedToken keeps one encoded extension value from the
 * leaf certificate in a TimedCache and recomputes it only when the cache is stale.
 * fetchCertificates always generates a fresh chain and reports every encoded certificate through a
 * Result callback.
 */
package com.alvotia.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class KeyStoreCertificateFetcher {
    public static final String aliasPrefix = (String) LazyStringCatalog.keyAliasPrefix.getValue();
    /**
     * Fallback TTL of 60,000 ms, used when remote config gives no value for cacheTtlKey.
     */
    public static final long defaultCacheTtlMillis = TimeUnit.MINUTES.toMillis(1);
    public static final String cacheTtlKey = (String) LazyStringCatalog.tokenCacheTtlKey.getValue();
    /**
     * Holds the last encoded extension value (or null after a failure). Its staleness, governed by
     * the configured TTL, decides whether getCachedToken regenerates a key.
     */
    public final TimedCache<String> tokenCache;
    public final KeyStoreManager keyStoreManager;

    public KeyStoreCertificateFetcher(KeyStoreManager KeyStoreManager, RemoteConfig RemoteConfig, Clock2 Clock2) {
        this.keyStoreManager = KeyStoreManager;
        // The TTL is read only once, here, so later remote-config changes do not affect this
        // instance.
        long j = RemoteConfig.getLong(cacheTtlKey, defaultCacheTtlMillis);
        this.tokenCache = new TimedCache<>(Clock2, j);
    }

    /**
     * When stale, the method builds a fresh chain under a new random alias and challenge and
     * stores the encoded extension of the first certificate. Any throwable stores null instead. If
     * the chain is null or empty, nothing is stored and the previous cache content is returned.
     */
    public final String getCachedToken() {
        if (this.tokenCache.isStale()) {
            String alias = aliasPrefix + UUID.randomUUID();
            String uuid = UUID.randomUUID().toString();
            try {
                ArrayList arrayList = generateCertificateChain(alias, uuid);
                if (arrayList != null) {
                    X509Certificate certificate = (X509Certificate) CollectionsKt.firstOrNull(arrayList);
                    if (certificate != null) {
                        byte[] extensionValue = certificate.getExtensionValue(LazyStringCatalog.extensionOid());
                        this.tokenCache.set(ByteArrayUtils.encode(0, extensionValue));
                    }
                }
            } catch (Throwable th) {
                this.tokenCache.set(null);
            }
        }
        return this.tokenCache.get();
    }

    /**
     * The callback always receives a boxed Result. It holds the list of encoded certificates, a
     * null list when no chain was obtained, or a failure wrapping any throwable raised while
     * generating or encoding.
     */
    public final void fetchCertificates(Function1 callback) {
        String str = aliasPrefix + UUID.randomUUID();
        String str2 = UUID.randomUUID().toString();
        try {
            Iterable certificates = generateCertificateChain(str, str2);
            ArrayList list;
            if (certificates != null) {
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(certificates, 10));
                for (X509Certificate certificate : (Iterable<X509Certificate>) certificates) {
                    list.add(ByteArrayUtils.encode(0, certificate.getEncoded()));
                }
            } else {
                list = null;
            }
            callback.invoke(Results.box(list));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            callback.invoke(Results.box(ResultKt.createFailure(th)));
        }
    }

    /**
     * Returns the X509 certificates of the new key's chain, or null when the level-24 check fails
     * or the chain cannot be read. Errors from loading, reading and deleting are swallowed. Errors
     * from key creation propagate.
     */
    public final ArrayList generateCertificateChain(String str, String str2) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {
        boolean isSupported = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2);
        ArrayList arrayList = null;
        if (isSupported) {
            try {
                KeyStore keyStore = this.keyStoreManager.keyStore;
                if (keyStore != null) {
                    // Loading with a null parameter initializes the keystore; it must happen
                    // before containsAlias, getCertificateChain and deleteEntry can be used.
                    keyStore.load(null);
                }
            } catch (Throwable unused) {
            }
            // An existing entry under the alias is removed first, so the chain read afterwards
            // belongs to the key created next.
            if (this.keyStoreManager.containsAlias(str)) {
                try {
                    KeyStore keyStore = this.keyStoreManager.keyStore;
                    if (keyStore != null) {
                        keyStore.deleteEntry(str);
                    }
                } catch (Throwable unused) {
                }
            }
            KeyStoreManager.createEcKeyPair(str, str2);
            Iterable certificates;
            try {
                KeyStore keyStore = this.keyStoreManager.keyStore;
                if (keyStore != null) {
                    Certificate[] certChain = keyStore.getCertificateChain(str);
                    if (certChain != null) {
                        certificates = ArraysKt.asList(certChain);
                    } else {
                        certificates = null;
                    }
                } else {
                    certificates = null;
                }
            } catch (Throwable unused) {
                certificates = null;
            }
            // The temporary key is removed again once its chain has been read
            try {
                KeyStore keyStore = this.keyStoreManager.keyStore;
                if (keyStore != null) {
                    keyStore.deleteEntry(str);
                }
            } catch (Throwable unused) {
            }
            // Entries that are not X509Certificate are dropped, so callers can cast every element
            // without checking.
            if (certificates != null) {
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : certificates) {
                    if (obj instanceof X509Certificate) {
                        arrayList2.add(obj);
                    }
                }
                arrayList = arrayList2;
            }
        }
        return arrayList;
    }
}
