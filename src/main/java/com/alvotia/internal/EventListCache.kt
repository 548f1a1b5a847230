package com.alvotia.internal

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Always enabled; the event list is stored as JSON through the serializer and parser below.
 */
class EventListCache(
    failureListener: EventReporter,
    sessionResolver: CallStateHandler,
    promiseFactory: FlagStore
) : Factories<List<EventData>> {
    override val comparator: EqualityChecker<List<EventData>> = WifiScanComparator()
    
    override val isEnabled: Boolean = true

    override val cache: StringCodec<List<EventData>> = JsonListSerializer(
        EventJsonSerializer,
        EventJsonParser,
        LazyStringCatalog.create()
    )
    override val fetcher: Callbacks = ScanResultsCollector(failureListener, sessionResolver, promiseFactory)

    object EventJsonSerializer : Lambda<Any?>(1), Function1<EventData, Any?> {
        override fun invoke(p1: EventData): Any? {
            return EventJsonMapper.toJson(p1)
        }
    }

    object EventJsonParser : Lambda<EventData>(1), Function1<JSONObject, EventData> {
        override fun invoke(p1: JSONObject): EventData {
            val kindKey = EventJsonMapper.KIND_KEY
            // The kind and all four numbers are required: a missing or JSON-null key aborts the
            // parse with IllegalArgumentException.
            if (p1.isNull(kindKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val kindValue = p1.getString(kindKey)
            // Values that cannot be read fall back to the unrecognized kind
            val kind: EventKind = try {
                EventKind.fromValue(kindValue)
            } catch (e: Throwable) {
                EventKind.Unrecognized
            }
            val firstNumberKey = EventJsonMapper.FIRST_NUMBER_KEY
            if (p1.isNull(firstNumberKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val firstNumber = p1.getInt(firstNumberKey)
            val secondNumberKey = EventJsonMapper.SECOND_NUMBER_KEY
            if (p1.isNull(secondNumberKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val secondNumber = p1.getInt(secondNumberKey)
            val thirdNumberKey = EventJsonMapper.THIRD_NUMBER_KEY
            if (p1.isNull(thirdNumberKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val thirdNumber = p1.getInt(thirdNumberKey)
            val longNumberKey = EventJsonMapper.LONG_NUMBER_KEY
            if (p1.isNull(longNumberKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            // Read with getLong, so values beyond the Int range kept by the three fields above are
            // preserved.
            val longNumber = p1.getLong(longNumberKey)
            val firstTextKey = EventJsonMapper.FIRST_TEXT_KEY
            // Both text fields are optional: a missing or JSON-null entry becomes null instead of
            // throwing.
            val firstText = if (!p1.isNull(firstTextKey)) p1.getString(firstTextKey) else null
            val secondTextKey = EventJsonMapper.SECOND_TEXT_KEY
            val secondText = if (!p1.isNull(secondTextKey)) p1.getString(secondTextKey) else null
            return EventData(kind, firstNumber, secondNumber, thirdNumber, longNumber, firstText, secondText)
        }
    }
}
