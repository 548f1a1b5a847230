package com.alvotia.internal

/** Static description for [ErrorResultProvider]. */
internal class PairSignalSpec(fetcher: KeyStoreCertificateFetcher) : Factories<StringPair> {
    private val source = ErrorResultProvider(fetcher)
    private val flow = JsonConverter(PairJsonSerializer, PairJsonParser)
    override val serializer: StringCodec get() = flow
    override val transport: Callbacks<StringPair> get() = source
    override val isEnabled: Boolean get() = true
    /**
     * A fresh InequalityComparator on every read; this signal is always enabled.
     */
    override val comparator: EqualityChecker<StringPair> get() = InequalityComparator()
}
