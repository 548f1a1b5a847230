/*
 * Builds the preferences presenter by reading one value from each of five providers and passing
 * them, with the module, to PreferencesDataModule.providePreferencesPresenter. The providers are
 * held by reference and read only inside get(), so each get() asks every provider again and calls
 * the module method again; nothing is cached here. The constructor and create take the same
 * arguments in the same order, and provideInstance lets a caller that already holds the five
 * values skip the providers.
 */
package com.cydaza.rider.presentation.preferences.injection;

import app.preferences.ui.PreferencesNavigator;
import app.preferences.ui.PreferencesPresenter;
import reachability.ReachabilityStatusSource;
import region.lookup.CurrentRegion;
import galviNix.PreferenceItemsSource;
import scheduling.SchedulerProvider2;

public final class PreferencesPresenterFactory2 implements di.c_2<PreferencesPresenter> {
    /**
     * Field names do not match the types they supply: cacheProvider gives the
     * PreferenceItemsSource, configProvider the CurrentRegion, storageProvider the
     * PreferencesNavigator, repositoryProvider the SchedulerProvider2 and analyticsProvider the
     * ReachabilityStatusSource.
     */
    public final dagger.internal.Provider<PreferenceItemsSource> cacheProvider;
    public final dagger.internal.Provider<CurrentRegion> configProvider;
    public final dagger.internal.Provider<ReachabilityStatusSource> analyticsProvider;
    public final PreferencesDataModule module;
    public final dagger.internal.Provider<SchedulerProvider2> repositoryProvider;
    public final dagger.internal.Provider<PreferencesNavigator> storageProvider;

    public PreferencesPresenterFactory2(PreferencesDataModule module, dagger.internal.Provider<PreferenceItemsSource> cacheProvider, dagger.internal.Provider<CurrentRegion> configProvider, dagger.internal.Provider<PreferencesNavigator> storageProvider, dagger.internal.Provider<SchedulerProvider2> repositoryProvider, dagger.internal.Provider<ReachabilityStatusSource> analyticsProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PreferencesPresenterFactory2 create(PreferencesDataModule module, dagger.internal.Provider<PreferenceItemsSource> cacheProvider, dagger.internal.Provider<CurrentRegion> configProvider, dagger.internal.Provider<PreferencesNavigator> storageProvider, dagger.internal.Provider<SchedulerProvider2> repositoryProvider, dagger.internal.Provider<ReachabilityStatusSource> analyticsProvider) {
        return new PreferencesPresenterFactory2(module, cacheProvider, configProvider, storageProvider, repositoryProvider, analyticsProvider);
    }

    public static PreferencesPresenter provideInstance(PreferencesDataModule module, PreferenceItemsSource cache, CurrentRegion config, PreferencesNavigator storage, SchedulerProvider2 repository, ReachabilityStatusSource analytics) {
        return di.Preconditions2.checkProvidesReturn(module.providePreferencesPresenter(cache, config, storage, repository, analytics));
    }

    @Override
    public PreferencesPresenter get() {
        // Java evaluates these five get() calls left to right, so the item source is resolved
        // first and the reachability source last.
        return provideInstance(this.module, this.cacheProvider.get(), this.configProvider.get(), this.storageProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get());
    }
}
