/*
 * Fetches the app set ID through the AdvertisingIdProvider, with render wrapped in
 * ResultCallbackLambda together with this source.
 */
package com.alvotia.internal

internal class NamedSource(private val transport: AdvertisingIdProvider) : Callbacks<StringIntPair> {
    override val name: String by lazy { LazyStringCatalog.appSetIdSourceName.value }

    override fun dispatch(
        keys: GuardedCheckRunner,
        render: (Result<SectionList<StringIntPair>>) -> Unit
    ) {
        try {
            val managedCallback = ResultCallbackLambda(render, this)
            transport.fetchAppSetId(managedCallback)
        } catch (e: Throwable) {
            // A throw while the fetch is starting reaches render as a failure instead of escaping
            // dispatch.
            render(Result.failure(e))
        }
    }
}
