package com.alvotia.internal

internal data class SessionRecord2(
    override val id: String,
    val owner: EventRecord3,
    val items: List<SignalKind>,
    val timestamp: Long,
    val extra: EventMetrics
    ) : Identity2 {
        /**
         * super.toString() gives class name and hash code instead of the generated field list.
         */
        override fun toString(): String = super.toString()

        companion object {
            val keyA = LazyStringCatalog.sessionFirstKey.value
            val keyB = LazyStringCatalog.sessionSecondKey.value
            val keyC = LazyStringCatalog.sessionThirdKey.value
            val keyD = LazyStringCatalog.sessionFourthKey.value
        }
    }
