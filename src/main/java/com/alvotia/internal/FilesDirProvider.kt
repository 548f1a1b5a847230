package com.alvotia.internal

/** Is used to get the `File.absolutePath` value from the app context. */
internal class FilesDirProvider(private val fileSource: ContextHolder) : Callbacks<String> {
    private val lazyKey by lazy(KeySupplier)
    override val name: String get() = lazyKey

    override fun dispatch(context: GuardedCheckRunner, callback: RetryCallback) {
        callback(
            kotlin.runCatching {
                // Any throwable from reading filesDir yields a null path, and the NamedValue is
                // still reported with that null value.
                val filesPath = try {
                    fileSource.context.filesDir?.absoluteFile?.path
                } catch (e: Throwable) {
                    null
                }
                val key = LazyStringCatalog.filesDirName.value
                val setter = ValueSetter(filesPath)
                NamedValue(key, filesPath, ConsumerWrapper(setter))
            }
        )
    }
}
