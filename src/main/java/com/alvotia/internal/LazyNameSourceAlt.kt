package com.alvotia.internal

internal class LazyNameSourceAlt(
    private val source: ProcReader
) : Callbacks<String> {

    /**
     * Computed on the first getName call and reused after that.
     */
    private val name by lazy<String>(NameSupplierAlt)

    override val name: String get() {
        return name
    }

    override fun dispatch(
        ctx: GuardedCheckRunner,
        dispatchResult: RetryCallback
    ) {
        // Exceptions from readMatchingValue become a failed Result. The callback is invoked once
        // either way.
        val outcome = runCatching {
            val value = source.readMatchingValue()
            val wrapper = ConsumerWrapper<String>(
                SetFieldAction(value)
            )
            NamedValue<String>(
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
