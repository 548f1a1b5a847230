/*
 * Runs a list of signal checks on a TaskExecutor and publishes the outcome in two ways: it is
 * stored in the shared verdictRef and it is passed to the callback. run and invoke only schedule
 * the work, and runChecks does it on the executor. The context source must first be allowed. If it
 * is enabled or due for refresh, it loads at once. Otherwise it loads only when a requested kind
 * appears in the stored configuration's list.
 */
package com.alvotia.internal

import kotlin.jvm.internal.Ref

class GuardedCheckRunner internal constructor(
    private val executor: TaskExecutor,
    private val checkContext: CachedFetcher<Any?>,
    private val checks: List<SignalKind>,
    private val verdictRef: Ref.ObjectRef<ResultData?>,
    private val callback: (ResultData) -> Unit,
) : Function1<PropertyBinding2<Any?>, Unit> {

    override fun invoke(binding: PropertyBinding2<Any?>) = run(binding)

    fun run(binding: PropertyBinding2<Any?>) {
        executor.execute { runChecks(checkContext, checks, verdictRef, binding, callback) }
    }

    companion object {

        internal fun runChecks(
            checkContext: CachedFetcher<Any?>,
            checks: List<SignalKind>,
            verdictRef: Ref.ObjectRef<ResultData?>,
            binding: PropertyBinding2<Any?>,
            callback: (ResultData) -> Unit,
        ) {
            checkContext.source.takeIf { it.isAllowed() }?.also { cc ->
                if (cc.isEnabled() || cc.isDueForRefresh()) {
                    // verdictRef is set before callback runs, so code that reads the ref from
                    // inside the callback already sees the new result.
                    cc.load(binding, checks).also { r -> verdictRef.element = r }.also { result -> callback(result) }
                }
                else {
                    // Example: with checks [Camera] and no stored tag list, enabledKinds returns
                    // [Camera], so load runs. With a stored list that lacks Camera, nothing loads,
                    // and neither verdictRef nor callback is touched.
                    if (checks.any { c -> enabledKinds(cc).contains(c) }) {
                        cc.load(binding, checks).also { r -> verdictRef.element = r }.also { result -> callback(result) }
                    }
                }
            }
        }

        // Kinds named by the stored configuration; a missing list or an unknown name falls back to the default kind.
        private fun enabledKinds(cc: CachedTaskRunner<Any?>): List<SignalKind> {
            val names = cc.store.getFlag(cc.key)?.tags
            if (names != null) {
                val parsed = ArrayList<SignalKind>()
                // A single name that fails to parse throws out the whole parsed list, including
                // names that were valid.
                try {
                    for (name in names) {
                        parsed.add(SignalKind.TagParser.fromTag(name))
                    }
                    return parsed
                } catch (e: Throwable) {
                }
            }
            return listOf(SignalKind.Camera)
        }
    }
}
