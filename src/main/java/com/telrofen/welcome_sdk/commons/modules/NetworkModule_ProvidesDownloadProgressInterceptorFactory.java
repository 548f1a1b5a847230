/*
 * Supplies the DownloadProgressInterceptor through the c_2 get() contract. get() calls
 * createInterceptor(), which pulls a subject from the injected provider and passes it with the
 * held NetworkModule to the static providesDownloadProgressInterceptor. There the module builds
 * the interceptor, and Preconditions2.checkProvidesReturn passes it on. The interceptor reports
 * into whichever subject the provider yields. The static counter pair is shared by every instance
 * and stepped modulo 128, with parity choosing each branch.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

import io.reactivex.subjects.PublishSubject;

public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory implements c_2 {
    // Rolling values used only for opaque branch checks
    private static int branchCounter = 0;
    private static int branchState = 1;
    private final NetworkModule module;
    /**
     * Read on every createInterceptor() call; whether the same subject comes back each time is
     * decided by the provider, not here.
     */
    private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;

    public NetworkModule_ProvidesDownloadProgressInterceptorFactory(NetworkModule module, Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
        this.module = module;
        this.downloadProgressBusProvider = downloadProgressBusProvider;
    }

    public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(NetworkModule module, Provider<PublishSubject<ProgressState>> provider) {
        NetworkModule_ProvidesDownloadProgressInterceptorFactory factory = new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module, provider);
        // From the initial branchState of 1 this leaves branchCounter at 42.
        branchCounter = (branchState + 41) % 128;
        return factory;
    }

    /**
     * Each call makes the module construct a fresh interceptor around the given subject; this
     * class keeps no instance.
     */
    public static DownloadProgressInterceptor providesDownloadProgressInterceptor(NetworkModule module, PublishSubject<ProgressState> downloadBus) {
        branchState = (branchCounter + 45) % 128;
        DownloadProgressInterceptor interceptor = Preconditions2.checkProvidesReturn(module.providesDownloadProgressInterceptor(downloadBus));
        branchState = (branchCounter + 83) % 128;
        return interceptor;
    }

    /**
     * After create(), 42 + 51 = 93 is odd, so the else branch returns the built interceptor and
     * branchState becomes 93.
     */
    @Override
    public final Object get() {
        int state = branchCounter + 51;
        branchState = state % 128;
        if (state % 2 == 0) {
            this.createInterceptor();
            throw null;
        } else {
            return this.createInterceptor();
        }
    }

    public final DownloadProgressInterceptor createInterceptor() {
        // From branchState 93 the sum is 210, which leaves 82, an even number, so the else call
        // runs. providesDownloadProgressInterceptor then moves branchState from 82 to 127 and
        // finally to 37.
        int state = branchState + 117;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            DownloadProgressInterceptor interceptor = providesDownloadProgressInterceptor(this.module, this.downloadProgressBusProvider.get());
            int trap = 31 / 0;
            return interceptor;
        } else {
            return providesDownloadProgressInterceptor(this.module, this.downloadProgressBusProvider.get());
        }
    }
}
