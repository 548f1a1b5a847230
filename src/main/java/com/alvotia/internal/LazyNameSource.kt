package com.alvotia.internal

internal class LazyNameSource(
    private val source: SettingsReader
) : Callbacks<String> {

    /**
     * Computed on the first getName call and reused after that.
     */
    private val name by lazy<String>(NameSupplier)

    override fun getName(): String {
        return name
    }

    override fun dispatch(
        ctx: Context2,
        dispatchResult: RetryCallback<String>
    ) {
        // Any failure reading the setting is captured in the Result and still delivered to
        // dispatchResult.
        val outcome = runCatching {
            val value = source
                .getGlobalSetting("stay_on_while_plugged_in")
            val wrapper = ConsumerWrapper2<String>(
                StringFieldSetter2(value)
            )
            NamedValue<String>(
                getName(),
                value,
                wrapper
            )
        }
        dispatchResult.invoke(outcome)
    }

    object NameSupplier : () -> String {
        override fun invoke(): String {
            return LazyStringCatalog.pluggedInSettingName.value
        }
    }
}
