/*
 * Reports, as a named signal, the SHA-1 digest of the first signing signature of one fixed target
 * package, encoded with ByteArrayUtils.encode in mode 2. The package is looked up only when it is
 * the caller's own package or the provider can query all packages. dispatch builds the value
 * inside runCatching and hands the resulting Result to the retry callback. Failures while
 * fetching, mapping or hashing are caught and give a null hash, so the signal is still emitted.
 */
package com.alvotia.internal

import java.security.MessageDigest

internal class AppSignatureHasher(
    private val config: PackageInfoProvider
): Callbacks<String?> {


    override val name by lazy {
        LazyStringCatalog.signatureHashSignalName.value as String
    }




    override fun dispatch(
        checkRunner: GuardedCheckRunner,
        callback: RetryCallback
    ) {
        return callback(
            runCatching {
                    // SHA-1 of the first signature of the target package
                    val sig =
                        try {
                            val flags = PendingIntentFlags.ImmutableFlags.flagValue()
                            val details =
                                try {
                                    // Without one of these two conditions the lookup is skipped,
                                    // details stays null and the hash becomes null.
                                    if (TARGET_PACKAGE == config.packageName || config.canQueryAllPackages)
                                        PackageInfoFetcher.fetch(config.context, TARGET_PACKAGE, flags)
                                            ?.let { info -> PackageDetailsMapper.map(info, null) }
                                    else
                                        null
                                } catch (e: Throwable) {
                                    null
                                }
                            // Only the first signature is hashed; a null or empty signature list
                            // gives a null hash.
                            details
                                ?.signatures
                                ?.firstOrNull()
                                ?.toByteArray()
                                ?.let { bytes ->
                                    val digest =
                                        MessageDigest.getInstance("SHA-1")
                                    digest.update(bytes)
                                    ByteArrayUtils.encode(
                                        2,
                                        digest.digest()
                                    )
                                }
                        } catch (e: Throwable) {
                            // Because the exception is absorbed here, the NamedValue is still
                            // built and the callback receives a success that carries a null hash.
                            null
                        }
                    NamedValue(
                        (LazyStringCatalog.signatureHashSignalName.value as String),
                        sig,
                        StringValueWrapper(SignatureHashValue(sig))
                    )
                }
        )
    }

    companion object {
        private val TARGET_PACKAGE: String =
            LazyStringCatalog.signaturePackageName.value as String
    }
}
