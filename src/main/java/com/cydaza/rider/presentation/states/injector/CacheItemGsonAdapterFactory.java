/*
 * Supplies the CacheItemGsonAdapter that maps String keys to DisclaimerTypeContentSeenStatus
 * values. It takes it from DisclaimerTypeContentSeenStatusModule with no other inputs.
 * DatabaseCacheFactory consumes this exact adapter type through its gsonAdapterProvider.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.here.model.DisclaimerTypeContentSeenStatus;
import di.c_2;
import di.Preconditions2;

public final class CacheItemGsonAdapterFactory
implements c_2<CacheItemGsonAdapter<String, DisclaimerTypeContentSeenStatus>> {
    public final DisclaimerTypeContentSeenStatusModule module;

    public CacheItemGsonAdapterFactory(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule) {
        this.module = disclaimerTypeContentSeenStatusModule;
    }

    public static CacheItemGsonAdapterFactory create(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule) {
        return new CacheItemGsonAdapterFactory(disclaimerTypeContentSeenStatusModule);
    }

    /**
     * With no dependencies to resolve, get() adds nothing beyond calling this method with the
     * stored module.
     */
    public static CacheItemGsonAdapter<String, DisclaimerTypeContentSeenStatus> provide(DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule) {
        return Preconditions2.checkProvidesReturn(disclaimerTypeContentSeenStatusModule.providesDisclaimerTypeContentStatusDataSerializer());
    }

    @Override
    public CacheItemGsonAdapter<String, DisclaimerTypeContentSeenStatus> get() {
        return CacheItemGsonAdapterFactory.provide(this.module);
    }
}
