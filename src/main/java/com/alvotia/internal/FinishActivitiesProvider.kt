package com.alvotia.internal

internal class FinishActivitiesProvider(private val settings: SecureSettings) : AsyncTask2<String> {
    override val name2 by lazy(FinishActivitiesKeyLambda)

    override fun dispatch(c: Context2, k: RetryCallback) {
        val input =
            runCatching {
                // Reads the developer option that destroys activities as soon as the user leaves
                // them. Errors become a failed Result.
                val globalSetting = settings.getGlobalSetting("always_finish_activities")
                NamedValue(
                    key = name2,
                    value = globalSetting,
                    source =
                        globalSetting.let(::StringSetter)
                            .let(::SourceWrapper),
                )
            }
        k(input)
    }
}
