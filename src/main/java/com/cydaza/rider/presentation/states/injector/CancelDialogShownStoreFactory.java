package com.cydaza.rider.presentation.states.injector;

import app.solnomex.CancelDialogShownStore;
import di.c_2;
import di.e_2;
import di.f;
import storage.migration.MigratingKeyValueStore;

/**
 * Builds the CancelDialogShownStore from a MigratingKeyValueStore. ClubBannerStateProviderFactory
 * takes this store as one of its inputs.
 */
public final class CancelDialogShownStoreFactory
implements c_2<CancelDialogShownStore> {
    public final CancelBadPracticesModule cancelBadPracticesModule;
    public final f<MigratingKeyValueStore> storeProvider;

    public CancelDialogShownStoreFactory(CancelBadPracticesModule cancelBadPracticesModule, f<MigratingKeyValueStore> storeProvider) {
        this.cancelBadPracticesModule = cancelBadPracticesModule;
        this.storeProvider = storeProvider;
    }

    public static CancelDialogShownStoreFactory create(CancelBadPracticesModule cancelBadPracticesModule, f<MigratingKeyValueStore> storeProvider) {
        return new CancelDialogShownStoreFactory(cancelBadPracticesModule, storeProvider);
    }

    public static CancelDialogShownStore provide(CancelBadPracticesModule cancelBadPracticesModule, MigratingKeyValueStore migratingKeyValueStore) {
        return e_2.e(cancelBadPracticesModule.provideCydazaClubCancelDialogState(migratingKeyValueStore));
    }

    @Override
    public CancelDialogShownStore get() {
        // The key-value store is requested from storeProvider on every call.
        return CancelDialogShownStoreFactory.provide(this.cancelBadPracticesModule, this.storeProvider.get());
    }
}
