/*
 * Supplies the CancelDialogShownStore by passing a MigratingKeyValueStore to
 * WeldaNoModule.provideCydazaClubCancelDialogState. ClubBannerStateProviderFactory takes a
 * CancelDialogShownStore as one of its inputs, so this type sits one step earlier in that chain.
 */
package com.cydaza.rider.presentation.states.injector;

import app.solnomex.CancelDialogShownStore;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import storage.migration.MigratingKeyValueStore;

public final class CancelDialogShownStoreFactory
implements c_2<CancelDialogShownStore> {
    public final WeldaNoModule cancelBadPracticesModule;
    public final Provider<MigratingKeyValueStore> storeProvider;

    public CancelDialogShownStoreFactory(WeldaNoModule cancelBadPracticesModule, Provider<MigratingKeyValueStore> storeProvider) {
        this.cancelBadPracticesModule = cancelBadPracticesModule;
        this.storeProvider = storeProvider;
    }

    public static CancelDialogShownStoreFactory create(WeldaNoModule cancelBadPracticesModule, Provider<MigratingKeyValueStore> storeProvider) {
        return new CancelDialogShownStoreFactory(cancelBadPracticesModule, storeProvider);
    }

    public static CancelDialogShownStore provide(WeldaNoModule cancelBadPracticesModule, MigratingKeyValueStore migratingKeyValueStore) {
        return Preconditions2.checkProvidesReturn(cancelBadPracticesModule.provideCydazaClubCancelDialogState(migratingKeyValueStore));
    }

    @Override
    public CancelDialogShownStore get() {
        // The key-value store is resolved on every get() before the module is called. A null
        // module or storeProvider given to the constructor surfaces here as a
        // NullPointerException, not at construction.
        return CancelDialogShownStoreFactory.provide(this.cancelBadPracticesModule, this.storeProvider.get());
    }
}
