/*
 * Keeps one pending event payload in memory and turns it into an encrypted session string on
 * demand. flushPending loads a stored payload into pendingState through PendingResultHandler.
 * currentSession later resolves that payload, appends the result to lists in secure preferences,
 * and returns an encoded string while the payload is within its window. Both entry points do
 * nothing unless SdkRegistry.state equals Flag.FlagThree.instance.
 */
package com.alvotia.internal

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class SessionCache {
    companion object {
        val cacheKey = LazyStringCatalog.sequenceKey.value as String
        val headerKey = LazyStringCatalog.sessionTtlKey.value as String
        /**
         * Default window used when remote settings give none, and the upper bound that caps
         * whatever they give.
         */
        val shortWindowMillis = TimeUnit.MINUTES.toMillis(1)
        val longWindowMillis = TimeUnit.MINUTES.toMillis(10)

        val pendingState =
            AtomicReference<EventPayload2?>()
        val keys = RemoteConfigValues()
        /**
         * Starts from the number last persisted by encodeSession, or 0 when nothing is stored, so
         * numbering continues across restarts.
         */
        val sequence = AtomicLong(PreferenceStore.readLong(cacheKey) ?: 0L)

        fun currentSession(): String? {
            if (SdkRegistry.state != Flag.FlagThree.instance) return null
            val pending = pendingState.get()
            if (pending != null) {
                // A failing resolver call is caught and treated as no result, which skips both the
                // preference update and the return below.
                val resolved = runCatching {
                    DependencyContainer.get().eventResolver().resolve(pending)
                }.getOrNull()
                if (resolved != null) {
                    val code = resolved.code
                    val count = resolved.count
                    // The read, append and write of both lists run inside one synchronized block
                    // on Labels. This happens on every call that resolves, even when the method
                    // then returns null.
                    synchronized(Labels) {
                        val labelKey = Labels.labelB
                        val primary = ((PreferenceStore.readSecureWith(
                            SettingsJsonParser.instance,
                            labelKey
                        ) as RawResponse?) ?: RawResponse()).primary.toMutableList()
                        primary.add(code)
                        val secondary = ((PreferenceStore.readSecureWith(
                            SettingsJsonParser.instance,
                            labelKey
                        ) as RawResponse?) ?: RawResponse()).secondary.toMutableList()
                        // count is optional, so secondary can end up shorter than primary.
                        if (count != null) secondary.add(count.toInt())
                        PreferenceStore.writeSecureMapped(
                            labelKey,
                            RawResponse(primary = primary, secondary = secondary),
                            ResponseMapperLambda
                        )
                    }
                }
                // The remote value is capped at ten minutes: 30 minutes gives 600000 ms, and a
                // missing value gives the one-minute default of 60000 ms.
                val ttlMillis = minOf(
                    DependencyContainer.get().remoteSettings().getLong(headerKey, shortWindowMillis),
                    longWindowMillis
                )
                val nowMillis = DependencyContainer.get().clock().currentTimeMillis()
                val expiresAt = pending.expiresAt
                // With ttl 60000 and expiresAt 30000 ms ago, 30000 < 60000, so the payload is
                // encoded and stays pending. A null expiresAt, an older one or a failed resolve
                // clears it.
                if (expiresAt != null && nowMillis - expiresAt < ttlMillis && resolved != null) {
                    return encodeSession(resolved)
                }
                pendingState.set(null)
            }
            return null
        }

        fun encodeSession(resolved: ResolvedSession): String? {
            return runCatching {
                val nowMillis = DependencyContainer.get().clock().currentTimeMillis()
                // Sequence 5 goes into this payload and 6 is then persisted, so the next process
                // starts at 6. Any exception, including one from encryption, returns null.
                val seq = sequence.getAndIncrement()
                val obj = resolved.json
                with(keys) {
                    obj.put(remoteValueA, resolved.kind.value)
                    obj.put(remoteValueB, seq)
                    obj.put(remoteValueC, nowMillis)
                    obj.toString()
                }.also {
                    PreferenceStore.writeSecure(cacheKey, sequence.get())
                }.let { payload ->
                    StringDecoder.encryptString(payload)
                }
            }.getOrNull()
        }

        fun flushPending() {
            if (SdkRegistry.state == Flag.FlagThree.instance) {
                DependencyContainer.get().eventStore().load(PendingResultHandler)
            }
        }
    }

    /**
     * Stores only successful, non-null results; failures leave any current pending payload in
     * place.
     */
    private object PendingResultHandler : (Result<Any>) -> Unit {

        override fun invoke(result: Result<Any>) {
            if (result.isSuccess) {
                (result.getOrNull() as EventPayload2?)?.let {
                    pendingState.set(it)
                }
            }
        }

    }
}
