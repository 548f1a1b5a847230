package com.alvotia.internal

internal class FlagListenerNotifier(
    internal val owner: NetworkStateMonitor
) : (Boolean) -> Unit
{
    override fun invoke(
        any: Boolean
    ) {
        // The flag value is ignored. Entries run only while the owner's state is active.
        if (owner.state.isActive()) {
            owner.knownInterfaces.forEach {
                it.run()
            }
        }
    }
}
