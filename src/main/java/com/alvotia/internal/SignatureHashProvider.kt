/*
 * Reports, under a lazily fetched name, whether the inspector's own package carries a signing
 * certificate that hasSigningCertificate accepts. dispatch reads that package's info with the
 * signatures flag, takes the first signature's bytes, checks them, and hands a NamedValue to the
 * callback.
 */
package com.alvotia.internal

internal class SignatureHashProvider(
    private val provider: ProviderHolder
) : Callbacks<Boolean> {

    private val packageName by lazy(PackageNameProvider)

    override val name get() = packageName

    override fun dispatch(runner: GuardedCheckRunner, callback: RetryCallback) {
        // Every lookup step sits inside catch-all blocks. A failure there leaves the flag null,
        // and the callback still receives a success that holds that null.
        callback(runCatching {
            var hasCertificate: Boolean? = null
            try {
                val inspector = provider.inspector
                val targetPackage = inspector.packageName
                val certificate = try {
                    val flags = PackageInfoFlags.GetSignatures.flags
                    val details = try {
                        if (targetPackage == inspector.packageName || inspector.canQueryOtherPackages) {
                            PackageQuery.getPackageInfo(inspector.packageManager, targetPackage, flags)?.let { info ->
                                inspector.detailsMapper.map(info, null)
                            }
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        null
                    }
                    // Only the first signature is checked. Null details or a null signature list
                    // leave the certificate null, so hasSigningCertificate is never called.
                    details?.signatures?.get(0)?.toByteArray()
                } catch (e: Throwable) {
                    null
                }
                if (certificate != null) {
                    hasCertificate = provider.inspector.hasSigningCertificate(certificate)
                }
            } catch (e: Throwable) {
                // A failed check leaves the result unknown.
            }
            val name = this@SignatureHashProvider.name
            NamedValue(name, hasCertificate, ItemValue(BooleanItem(hasCertificate)))
        })
    }

    private object PackageNameProvider : () -> String {
        override fun invoke(): String =
            LazyStringCatalog.lazyValue.value
    }
}
