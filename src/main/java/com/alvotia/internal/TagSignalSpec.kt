package com.alvotia.internal

/** Static description for [ConfigFetcher]. */
internal class TagSignalSpec(sensors: SensorCollector) : Factories<List<StringPair2>> {
    private val source = ConfigFetcher(sensors)
    private val flow = JsonListSerializer(
        item = TagJsonSerializer,
        itemParser = TagJsonParser,
        arrayKey = LazyStringCatalog.arrayKey(),
    )
    /**
     * One ListEqualityChecker is kept and returned on every read, unlike the per-read comparators
     * in the other specs.
     */
    private val queue = ListEqualityChecker<StringPair2>()
    override val serializer: StringCodec get() = flow
    override val transport: Callbacks<List<StringPair2>> get() = source
    override val isEnabled: Boolean get() = true
    override val comparator: EqualityChecker<List<StringPair2>> get() = queue
}
