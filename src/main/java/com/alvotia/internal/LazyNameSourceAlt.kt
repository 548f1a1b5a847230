package com.alvotia.internal

internal class LazyNameSourceAlt(
    private val source: ProcReader
) : Callbacks<String> {

    /**
     * Computed on the first getName call and reused after that.
     */
    private val name by lazy<String>(NameSupplierAlt)

    override fun getName(): String {
        return name
    }

    override fun dispatch(
        ctx: Context2,
        dispatchResult: RetryCallback<String>
    ) {
        // Exceptions from readMatchingValue become a failed Result. The callback is invoked once
        // either way.
        val outcome = runCatching {
            val value = source.readMatchingValue()
            val wrapper = ConsumerWrapper2<String>(
                SetFieldAction(value)
            )
            NamedValue<String>(
                getName(),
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
