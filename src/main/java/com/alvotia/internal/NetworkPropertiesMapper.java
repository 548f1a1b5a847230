/*
 * Converts Android LinkProperties into a SignalBundle of host strings, lists and boxed values.
 * Fields that only exist on newer API levels are read when the level check passes and are null
 * otherwise. A null field can therefore mean either that the platform lacks it or that the value
 * is absent. Addresses are turned into host strings, and any address whose host string is null is
 * dropped.
 */
package com.alvotia.internal;

import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.ProxyInfo;
import android.net.RouteInfo;
import android.net.Uri;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class NetworkPropertiesMapper implements Converter2<LinkProperties, SignalBundle> {
    public final ProxyInfoMapper linkMapper = new ProxyInfoMapper();
    public final RouteInfoConverter routeMapper = new RouteInfoConverter();

    @Override
    public SignalBundle convert(LinkProperties linkProperties) {
        String privateDnsServerName;
        Boolean privateDnsActive;
        Integer mtu;
        Inet4Address dhcpServerAddress;
        InetAddress nat64Address;
        Boolean wakeOnLanSupported;
        String dhcpServerHost;
        PlaceKey proxy;
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // The private DNS server name and its active flag exist from API level 28.
        if (DeviceInfo.isSdkLevelInRange(deviceInfo, 28, 0, 2)) {
            privateDnsServerName = linkProperties.getPrivateDnsServerName();
            privateDnsActive = linkProperties.isPrivateDnsActive();
        } else {
            privateDnsActive = null;
            privateDnsServerName = null;
        }
        // The MTU exists from API level 29.
        if (DeviceInfo.isSdkLevelInRange(deviceInfo, 29, 0, 2)) {
            mtu = linkProperties.getMtu();
        } else {
            mtu = null;
        }
        // The DHCP server address, NAT64 prefix and wake-on-LAN flag exist from API level 30.
        if (DeviceInfo.isSdkLevelInRange(deviceInfo, 30, 0, 2)) {
            dhcpServerAddress = linkProperties.getDhcpServerAddress();
            IpPrefix nat64Prefix = linkProperties.getNat64Prefix();
            // The NAT64 prefix may be missing, so its address is read only when a prefix is
            // present.
            if (nat64Prefix != null) {
                nat64Address = nat64Prefix.getAddress();
            } else {
                nat64Address = null;
            }
            wakeOnLanSupported = linkProperties.isWakeOnLanSupported();
        } else {
            dhcpServerAddress = null;
            wakeOnLanSupported = null;
            nat64Address = null;
        }
        // dhcpServerHost is null both below API 30 and when no DHCP server is known.
        if (dhcpServerAddress != null) {
            dhcpServerHost = dhcpServerAddress.getHostAddress();
        } else {
            dhcpServerHost = null;
        }
        Iterable<InetAddress> dnsServers = linkProperties.getDnsServers();
        ArrayList<String> dnsServerHosts = new ArrayList<>();
        for (InetAddress dnsServer : dnsServers) {
            String hostAddress = dnsServer.getHostAddress();
            if (hostAddress != null) {
                dnsServerHosts.add(hostAddress);
            }
        }
        String domains = linkProperties.getDomains();
        ProxyInfo httpProxy = linkProperties.getHttpProxy();
        if (httpProxy != null) {
            String[] exclusionList;
            Uri pacFileUrl;
            // The proxy becomes a PlaceKey of exclusion list, host, PAC file host and port. Only
            // the host of the PAC URL is kept. A missing exclusion list or PAC URL becomes null.
            proxy = new PlaceKey((exclusionList = httpProxy.getExclusionList()) != null ? ArraysKt.toList(exclusionList) : null,
                    httpProxy.getHost(),
                    (pacFileUrl = httpProxy.getPacFileUrl()) != null ? pacFileUrl.getHost() : null, httpProxy.getPort());
        } else {
            proxy = null;
        }
        String interfaceName = linkProperties.getInterfaceName();
        Iterable<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
        ArrayList<String> linkAddressHosts = new ArrayList<>();
        for (LinkAddress linkAddress : linkAddresses) {
            String hostAddress = linkAddress.getAddress().getHostAddress();
            if (hostAddress != null) {
                linkAddressHosts.add(hostAddress);
            }
        }
        String nat64Host = nat64Address != null ? nat64Address.getHostAddress() : null;
        Iterable<RouteInfo> routes = linkProperties.getRoutes();
        ArrayList<NamedStrings> routeList = new ArrayList<>();
        for (RouteInfo routeInfo : routes) {
            String destinationHost = routeInfo.getDestination().getAddress().getHostAddress();
            InetAddress gateway = routeInfo.getGateway();
            // Each route becomes its destination host, its gateway host and its interface name.
            // The gateway host is null when the route has no gateway.
            routeList.add(new NamedStrings(destinationHost, gateway != null ? gateway.getHostAddress() : null, routeInfo.getInterface()));
        }
        // Argument order must match SignalBundle's constructor. Many of these are nullable
        // Strings, so swapping two of them would still compile.
        return new SignalBundle(dhcpServerHost, dnsServerHosts, domains, proxy, interfaceName, linkAddressHosts, mtu, nat64Host, privateDnsServerName, routeList, privateDnsActive, wakeOnLanSupported);
    }
}
