/*
 * Judges whether a stored result should be sent again and defers saving it. load compares the
 * previously stored value with the current one, checks the refresh interval and configured flags,
 * and returns a ResultData whose lambda persists the time and the new value.
 */
package com.alvotia.internal

import java.util.concurrent.TimeUnit

internal class CachedTaskRunner<T>(
    val key: String,
    val validator: EqualityChecker<T>,
    val loader: StringCodec<T>,
    val store: ConfigFlags,
    val clock: Clock2,
    val prefs: ServiceNames
) {
    fun isBlocked(): Boolean =
        store.getFlag(key)?.allowRetry ?: false

    fun isAllowed(): Boolean =
        store.getFlag(key)?.forceRefresh ?: true

    fun isEnabled(): Boolean =
        store.getFlag(key)?.enabled ?: false

    /**
     * Not due only when a last run time exists, is not ahead of now and lies within the interval,
     * one day by default; a stored time in the future counts as due.
     */
    fun isDueForRefresh(): Boolean {
        val lastLaunchTime = PreferenceStore.readLong(prefs.secondName)

        val now = Clock2.elapsedRealtime()

        if (lastLaunchTime != null && now >= lastLaunchTime) {
            val elapsedSinceCheck = now - lastLaunchTime

            val flag = store.getFlag(key)

            val isResultStale = flag?.timestamp ?: TimeUnit.DAYS.toMillis(1L)

            if (elapsedSinceCheck < isResultStale) {
                return false
            }
        }
        return true
    }

    fun load(sh: PropertyBinding2<T>, list: List<SignalKind>): ResultData {
        val prevResult = runCatching {
            // An unreadable stored value is removed and compared as null.
            loader.decode(PreferenceStore.readSecure(prefs.firstName))
        }.getOrElse {
            PreferenceStore.removeSecure(prefs.firstName)
            null
        }

        val isSameResult = validator.isEqual(prevResult, sh.value)
        val encodedResult = loader.encode(sh.value)
        val isDueForRefresh = isDueForRefresh()
        val isEnabled = isEnabled()

        val hasCheckedKind = list.isNotEmpty() && list.any { it in getRequiredSignalKinds() }

        val blockers = FlagSet(
            isSameResult,
            isDueForRefresh,
            isEnabled,
            hasCheckedKind
        )

        // Nothing is saved until the caller runs this lambda, which writes the timestamp before
        // the result encoded at load time.
        return ResultData(sh.name, blockers, {
            PreferenceStore.writeSecure(prefs.secondName, Clock2.elapsedRealtime())
            PreferenceStore.writeSecure(prefs.firstName, encodedResult)
        }, sh::applyTo)
    }

    // Falls back to the default kind when no tags are configured or one of them cannot be parsed
    private fun getRequiredSignalKinds(): List<SignalKind> {
        val tags = store.getFlag(key)?.tags
        // An empty tag list gives an empty list, not the default, so load finds no checked kind.
        return runCatching {
            tags?.map { SignalKind.TagParser.fromTag(it) }
        }.getOrNull() ?: listOf(SignalKind.Camera)
    }
}
