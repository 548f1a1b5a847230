/*
 * Supplies the CacheItemGsonAdapter for string-keyed MobileData from
 * MobileDataModule.providesMobileDataDataSerializer, which takes no other inputs.
 * MobileDataStoreProvider takes this adapter type as the last argument when it builds the database
 * cache.
 */
package app.di12;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.injector.application.MobileDataModule;
import di.c_2;
import di.Preconditions2;

public final class MobileDataRepositoryProvider implements c_2<CacheItemGsonAdapter<String, MobileData>> {
    public final MobileDataModule module;

    public MobileDataRepositoryProvider(MobileDataModule module) {
        this.module = module;
    }

    public static MobileDataRepositoryProvider create(MobileDataModule module) {
        return new MobileDataRepositoryProvider(module);
    }

    public static CacheItemGsonAdapter<String, MobileData> provideMobileDataRepository(MobileDataModule instance) {
        return Preconditions2.checkProvidesReturn(instance.providesMobileDataDataSerializer());
    }

    @Override
    public CacheItemGsonAdapter<String, MobileData> get() {
        return provideMobileDataRepository(this.module);
    }
}
