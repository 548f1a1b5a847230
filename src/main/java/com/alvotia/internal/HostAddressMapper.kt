/*
 * Maps an InetAddress to its textual host address through a shared function instance.
 */
package com.alvotia.internal

import java.net.InetAddress

class HostAddressMapper : (InetAddress) -> String {
    override fun invoke(address: InetAddress) = address.hostAddress

    companion object {
        val instance = HostAddressMapper()
    }
}
