package com.alvotia.internal

import java.net.NetworkInterface

internal object NetworkInterfaceMapper : (NetworkInterface) -> TokenList {
    /** Colhe só nome + endereços da interface; nunca MAC. */
    override fun invoke(ni: NetworkInterface): TokenList {
        // Addresses keep the interface's enumeration order; no addresses yields an empty list.
        val addrs = ni.inetAddresses.iterator()
            .asSequence()
            .map(HostAddressMapper.instance)
            .toList()
        return TokenList(ni.name, addrs)
    }
}
