/*
 * Supplies the download-progress PublishSubject through the c_2 get() contract. get() calls
 * createBus(), which passes the held NetworkModule to the static providesDownloadProgressBus; that
 * method asks the module for its subject and passes it through Preconditions2.checkProvidesReturn.
 * The two static ints are shared by all instances and advanced modulo 128 on every call, with
 * parity choosing a branch.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.ProgressState;

import di.c_2;
import di.Preconditions2;

import io.reactivex.subjects.PublishSubject;

public final class NetworkModule_ProvidesDownloadProgressBusFactory implements c_2 {
    // Rolling values used only for opaque branch checks
    private static int branchCounter = 0;
    private static int branchState = 1;
    private final NetworkModule module;

    public NetworkModule_ProvidesDownloadProgressBusFactory(NetworkModule module) {
        this.module = module;
    }

    public static NetworkModule_ProvidesDownloadProgressBusFactory create(NetworkModule module) {
        NetworkModule_ProvidesDownloadProgressBusFactory factory = new NetworkModule_ProvidesDownloadProgressBusFactory(module);
        // From the initial branchState of 1 the sum is 54, which is even, so the factory is
        // returned and branchCounter is left at 54.
        int state = branchState + 53;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            int trap = 64 / 0;
        }

        return factory;
    }

    /**
     * Creates nothing itself; it returns whatever subject the module builds, so sharing depends on
     * how the module method is invoked.
     */
    public static PublishSubject<ProgressState> providesDownloadProgressBus(NetworkModule module) {
        branchCounter = (branchState + 57) % 128;
        PublishSubject<ProgressState> bus = Preconditions2.checkProvidesReturn(module.providesDownloadProgressBus());
        branchCounter = (branchState + 103) % 128;
        return bus;
    }

    /**
     * Both steps of get() only move branchState; the subject comes unchanged from createBus().
     */
    @Override
    public final Object get() {
        branchState = (branchCounter + 37) % 128;
        PublishSubject<ProgressState> bus = this.createBus();
        branchState = (branchCounter + 119) % 128;
        return bus;
    }

    public final PublishSubject<ProgressState> createBus() {
        // After create(), branchCounter is 54, so get() sets branchState to 91; here 91 + 83 = 174
        // leaves 46, which is even, so the else call is taken.
        int state = branchState + 83;
        branchCounter = state % 128;
        PublishSubject<ProgressState> bus;
        if (state % 2 != 0) {
            bus = providesDownloadProgressBus(this.module);
            int trap = 39 / 0;
        } else {
            bus = providesDownloadProgressBus(this.module);
        }
        branchCounter = (branchState + 31) % 128;
        return bus;
    }
}
