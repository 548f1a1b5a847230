/*
 * Reads the current DHCP details from a WifiScanner's WifiManager on a task executor and reports
 * them to a callback under a lazily resolved name. dispatch schedules the work. collectDhcpInfo
 * builds a CountSnapshot of the IP address, gateway, netmask, two DNS servers and server address,
 * then wraps it with the name and passes the boxed result to the callback. Only a failure outside
 * the inner DHCP block, such as while resolving the name, produces a failure result instead of a
 * value.
 */
package com.alvotia.internal;

import android.net.DhcpInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class DhcpInfoReader implements Callbacks<CountSnapshot> {
    public final Lazy lazyName = LazyKt.lazy(ConfigLazyStringTwo.INSTANCE);
    public final WifiScanner context;
    public final TaskExecutor executor;

    public DhcpInfoReader(WifiScanner context, final HandlerExecutor executor) {
        this.context=context;
        this.executor = executor;
    }

    @Override // com.alvotia.internal.Callbacks
    public final String getName() {
        // The lazy computes the name on its first call and reuses it afterwards.
        return (String) this.lazyName.getValue();
    }

    @Override  // com.alvotia.internal.Callbacks
    public final void dispatch(final GuardedCheckRunner ctx, final RetryCallback retryCallback) {
        // The read runs on the executor, so the callback is invoked from that executor's thread,
        // not the caller's.
        this.executor.execute(() -> collectDhcpInfo(retryCallback, this));
    }

    public static final void collectDhcpInfo(Function1 callback, DhcpInfoReader reader) {
        Object s;
        try {
            Result.Companion companion = Result.Companion;
            String name = reader.getName();
            WifiScanner context = reader.context;
            context.getClass();
            CountSnapshot snapshot = null;
            // DHCP details are optional; any failure leaves them null
            try {
                DhcpInfoMapper mapper = context.dhcpInfoMapper;
                DhcpInfo dhcpInfo = context.wifiManager.getDhcpInfo();
                mapper.getClass();
                Integer ipAddress = dhcpInfo.ipAddress;
                Integer gateway = dhcpInfo.gateway;
                Integer netmask = dhcpInfo.netmask;
                Integer dns1 = dhcpInfo.dns1;
                Integer dns2 = dhcpInfo.dns2;
                Integer serverAddress = dhcpInfo.serverAddress;
                snapshot = new CountSnapshot(ipAddress, gateway, netmask, dns1, dns2, serverAddress);
            } catch (Throwable ignored) {
            }
            // The name is paired with the snapshot even when the snapshot is null, so a value is
            // still delivered.
            s = new NamedValueSetterM(name, snapshot);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            s = ResultKt.createFailure(th);
        }
        // Both the success value and the failure are boxed the same way, and the callback is
        // invoked once per call either way.
        callback.invoke(Results.box(s));
    }
}
