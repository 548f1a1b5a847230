package com.alvotia.internal

/** Static description for [ErrorResultProvider]. */
internal class PairSignalSpec(fetcher: KeyStoreCertificateFetcher) : Factories<StringPair> {
    private val source = ErrorResultProvider(fetcher)
    private val flow = JsonConverter(PairJsonSerializer, PairJsonParser)
    override fun getSerializer(): StringCodec<StringPair> = flow
    override fun getTransport(): Callbacks<StringPair> = source
    override fun isEnabled(): Boolean = true
    /**
     * A fresh InequalityComparator on every read; this signal is always enabled.
     */
    override fun getComparator(): EqualityChecker<StringPair> = InequalityComparator()
}
