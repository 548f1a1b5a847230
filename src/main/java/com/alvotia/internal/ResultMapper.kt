package com.alvotia.internal

/**
 * A function value turning an ErrorInfo into its JSON form.
 */
internal object ResultMapper : (ErrorInfo) -> Any? {
    override fun invoke(error: ErrorInfo): Any? {
        return FeatureJson.toJson(error)
    }
}
