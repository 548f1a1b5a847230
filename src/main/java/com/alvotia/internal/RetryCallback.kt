package com.alvotia.internal

import kotlin.Result
import kotlin.jvm.internal.Ref

class RetryCallback internal constructor(
    private val dispatcher: TaskExecutor,
    private val state: CachedFetcher<Any?>,
    private val sources: List<SignalKind>,
    private val resultRef: Ref.ObjectRef<ResultData?>,
    private val callback: (Result<ResultData>) -> Unit,
) : (Result<Any>) -> Unit {
    override fun invoke(p1: Result<Any>) {
        val data = p1.exceptionOrNull() ?: p1.getOrNull()
        dispatchResult(data)
    }

    private fun dispatchResult(data: Any?) {
        val fetcher = state
        val list = sources
        val ref = resultRef
        val function = callback
        dispatcher.execute { handleResult(fetcher, data, list, ref, function) }
    }

    companion object {
        private fun handleResult(
            fetcher: CachedFetcher<Any?>,
            data: Any?,
            list: List<SignalKind>,
            ref: Ref.ObjectRef<ResultData?>,
            function: (Result<ResultData>) -> Unit,
        ) {
            // Cleared first, so a new fetch may start whatever the outcome below.
            fetcher.started = false
            val error = data as? Throwable
            if (error == null) {
                // Non-error data must be a PropertyBinding2, or this cast throws.
                @Suppress("UNCHECKED_CAST") val binding = data as PropertyBinding2<Any?>
                val source = fetcher.source
                if (source.isAllowed()) {
                    // Loads directly when the source is enabled or due for refresh. Otherwise it
                    // loads only if a requested kind matches a stored tag.
                    if (!source.isEnabled() && !source.isDueForRefresh()) {
                        // Loads only when a requested kind is among the stored tags (or the default kind).
                        if (list.any { kind ->
                                val entry = source.store.getFlag(source.key)
                                val tags: List<String>? = entry?.tags
                                val parsed = if (tags != null) {
                                    try {
                                        tags.map { SignalKind.TagParser.fromTag(it) }
                                    } catch (e: Throwable) {
                                        null
                                    }
                                } else null
                                // Missing or unparseable tags count as Camera alone, and the
                                // store is read again for each requested kind.
                                val known = if (parsed == null) {
                                    listOf(SignalKind.Camera)
                                } else parsed
                                known.contains(kind)
                            }
                        ) {
                            val v = source.load(binding, list)
                            ref.element = v
                            function(Result.success(v))
                            return
                        }
                    } else {
                        val v = source.load(binding, list)
                        ref.element = v
                        function(Result.success(v))
                        return
                    }
                }
                // With nothing loaded and no earlier result, this fails with NoNewDataException
                // naming the owner. If an earlier result exists, it is reported as success.
                val previous = ref.element
                if (previous == null) {
                    function(Result.failure(DataException.NoNewDataException(fetcher.sourceOwner.name)))
                    return
                }
                function(Result.success(previous))
            } else {
                // On error, an earlier result is reported as success, so only a fetch with no
                // prior value fails.
                val previous = ref.element
                if (previous == null) {
                    function(Result.failure(error))
                } else {
                    function(Result.success(previous))
                }
            }
        }
    }
}
