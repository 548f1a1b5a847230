package com.alvotia.internal

internal class LazyNameSource(
    private val source: SettingsReader
) : Callbacks<String> {

    /**
     * Computed on the first getName call and reused after that.
     */
    private val cachedName by lazy<String>(NameSupplier)

    override val name: String get() {
        return cachedName
    }

    override fun dispatch(
        ctx: GuardedCheckRunner,
        dispatchResult: RetryCallback
    ) {
        // Any failure reading the setting is captured in the Result and still delivered to
        // dispatchResult.
        val outcome = runCatching {
            val value = source
                .getGlobalSetting("stay_on_while_plugged_in")
            val wrapper = ConsumerWrapper<String>(
                StringFieldSetter2(value)
            )
            NamedValue<String>(
                name,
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
