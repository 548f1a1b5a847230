package app.di3;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;

import di.Factory;
import di.Preconditions2;

/**
 * Supplies the CacheItemGsonAdapter for String keys and CydazaAnalyticsEventKey values. Its only
 * input is the module, and it still keeps no instance, so each get() calls
 * createAnalyticsDataSerializer again.
 */
public final class EventRepositoryFactory
        implements Factory<CacheItemGsonAdapter<String, CydazaAnalyticsEventKey>> {
    public final CydazaEventsModule module;

    public EventRepositoryFactory(CydazaEventsModule module) {
        this.module = module;
    }

    public static EventRepositoryFactory create(CydazaEventsModule module) {
        return new EventRepositoryFactory(module);
    }

    public static CacheItemGsonAdapter<String, CydazaAnalyticsEventKey> provide(
            CydazaEventsModule module) {
        return Preconditions2.checkNotNull(module.providesAnalyticsDataDataSerializer());
    }

    @Override public CacheItemGsonAdapter<String, CydazaAnalyticsEventKey> get() {
        return provide(module);
    }
}
