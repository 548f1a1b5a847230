package com.alvotia.internal

/** Static description for [ConfigFetcher]. */
internal class TagSignalSpec(sensors: SensorCollector) : Factories<List<StringPair2>> {
    private val source = ConfigFetcher(sensors)
    private val flow = JsonListSerializer(
        TagJsonSerializer,
        TagJsonParser,
        LazyStringCatalog.arrayKey(),
    )
    /**
     * One ListEqualityChecker is kept and returned on every read, unlike the per-read comparators
     * in the other specs.
     */
    private val queue = ListEqualityChecker<StringPair2>()
    override fun getSerializer(): StringCodec<List<StringPair2>> = @Suppress("UNCHECKED_CAST") (flow as StringCodec<List<StringPair2>>)
    override fun getTransport(): Callbacks<List<StringPair2>> = source
    override fun isEnabled(): Boolean = true
    override fun getComparator(): EqualityChecker<List<StringPair2>> = @Suppress("UNCHECKED_CAST") (queue as EqualityChecker<List<StringPair2>>)
}
