/*
 * Copies the six DHCP address fields of an android.net.DhcpInfo into a CountSnapshot in the order
 * shown; any other input type throws ClassCastException at the cast.
 */
package com.alvotia.internal;

import android.net.DhcpInfo;

public final class DhcpInfoMapper implements Converter2 {
    @Override
    public final Object convert(final Object from) {
        DhcpInfo dhcpInfo = (DhcpInfo) from;
        return new CountSnapshot(
                dhcpInfo.ipAddress,
                dhcpInfo.gateway,
                dhcpInfo.netmask,
                dhcpInfo.dns1,
                dhcpInfo.dns2,
                dhcpInfo.serverAddress
        );
    }
}
