package com.alvotia.internal

internal class LazyNameSourceAlt(
    private val source: ProcReader
) : Callbacks<String> {

    /**
     * Computed on the first getName call and reused after that.
     */
    private val lazyName by lazy<String>(NameSupplierAlt)

    override val name: String get() {
        return lazyName
    }

    override fun dispatch(
        ctx: GuardedCheckRunner,
        dispatchResult: RetryCallback
    ) {
        // Exceptions from readMatchingValue become a failed Result. The callback is invoked once
        // either way.
        val outcome = runCatching {
            val value = source.readMatchingValue()
            val wrapper = ConsumerWrapper(
                SetFieldAction(value)
            )
            NamedValue<String?>(
                name,
                value,
                wrapper
            )

        }

        dispatchResult.invoke(outcome)
    }

    object NameSupplierAlt : () -> String {
        override fun invoke(): String {
            return LazyStringCatalog.procValueName.value
        }
    }
}
