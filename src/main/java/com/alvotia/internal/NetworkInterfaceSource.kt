/*
 * Reports the device's network interfaces as one SectionList under this source's name, with each
 * interface mapped by NetworkInterfaceMapper.
 */
package com.alvotia.internal

import java.net.NetworkInterface

internal class NetworkInterfaceSource(private val provider: EmptyHolder4) :
    Callbacks<List<TokenList?>> {
    override val name: String by lazy { LazyStringCatalog.networkInterfacesSourceName }

    override fun dispatch(
        keys: GuardedCheckRunner,
        render: (Result<SectionList<List<TokenList?>>>) -> Unit
    ) {
        render(
            runCatching {
                SectionList(
                    name,
                    try {
                        NetworkInterface.getNetworkInterfaces()?.iterator()
                            ?.asSequence()
                            ?.map(NetworkInterfaceMapper)
                            ?.toList()
                    } catch (e: Throwable) {
                        // An error while listing or mapping, or a null enumeration, still gives a
                        // successful SectionList whose list is null, not a failure.
                        null
                    }
                )
            }
        )
    }
}
