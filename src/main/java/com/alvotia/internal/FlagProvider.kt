/*
 * Reports whether the NetworkStateMonitor sees a VPN connection, as a NamedValue carrying a setter
 * holder. Exceptions reach the callback as a failed Result.
 */
package com.alvotia.internal

internal class FlagProvider(private val client: NetworkStateMonitor) : Callbacks<Boolean> {

    private val nameLazy = lazy { LazyStringCatalog.flagName }
    override val name: String by nameLazy

    override fun dispatch(
        runner: GuardedCheckRunner,
        callback: RetryCallback
    ) = callback(runCatching {
        val flag = client.isVpnConnected
        NamedValue(name, flag, FieldSetterHolder(BooleanFieldSetter3(flag)))
    })
}
