/*
 * Supplies a named signal whose value is the text from FileContentReader, and wraps any failure in
 * a Result.
 */
package com.alvotia.internal

class LazySignalProvider(
    private val source: FileContentReader,
) : Callbacks<String> {
    /**
     * The name is resolved on first access and then cached.
     */
    override val name by lazy { LazyStringCatalog.defaultSignalName.value }

    override fun dispatch(
        context: GuardedCheckRunner,
        callback: RetryCallback,
    ) {
        // Read errors become a failed Result instead of a throw, so the callback is invoked once
        // either way.
        val result = runCatching {
            val contents = source.readFileContents()
            NamedValue(name, contents, SourceWrapper(StringValue(contents)))
        }
        callback(result)
    }
}
