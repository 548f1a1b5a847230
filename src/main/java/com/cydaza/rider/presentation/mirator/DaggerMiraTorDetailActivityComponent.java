/*
 * Builds the trusted-contact detail graph and injects an injector map and a dependencies object
 * into MiraTorDetailActivity. build() supplies five default modules and requires the AppComponent
 * and activity. initialize then wires a chain of providers, each created after the providers it is
 * handed. The mobile-data and user-profile stores, caches, repositories and loaders are wrapped in
 * DoubleCheck, so one component makes at most one of each and reuses it. Every public accessor
 * builds new objects on each call. The nested adapter classes turn AppComponent getters into
 * Provider objects that read lazily and reject null.
 */
package com.cydaza.rider.presentation.mirator;

import dagger.internal.DoubleCheck;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import cache.KeyValueStore;
import cache.LocalStorage;
import cache.MobileDataCache;
import cache.MobileDataRepository;
import cache.MobileDataStore;

import trustedcontactmodules.MiraTorDetailDataModule;
import trustedcontactmodules.MiraTorDetailDependencies;
import trustedcontactmodules.MiraTorDetailDependenciesFactory;
import trustedcontactmodules.MiraTorDetailInjectorProvider;
import trustedcontactmodules.MiraTorDetailMembersInjector;
import trustedcontactmodules.MiraTorDetailModule;
import trustedcontactmodules.MiraTorDetailNavigationModule;
import trustedcontactmodules.MiraTorDetailPresenterFactory;
import trustedcontactmodules.MiraTorDetailUseCaseFactory;
import trustedcontactmodules.MiraTorNavigatorFactory;

import application.AppComponent;

import trustedcontactkey.MiraTorDetailKey;

import trustedcontactgateway.MiraTorGateway;

import usecase.TrustedContactDetailUseCase;

import trustedcontactdata.MiraTorCacheFactory;
import trustedcontactdata.MiraTorGatewayFactory;
import trustedcontactdata.MiraTorRepositoryFactory;
import trustedcontactdata.MiraTorRepositoryModule;
import trustedcontactdata.MiraTorServiceFactory;
import trustedcontactdata.MiraTorStateFactory;
import trustedcontactdata.MiraTorUseCaseFactory;

import javax.inject.Provider;

import java.util.Map;

import datamodules.MobileDataCacheFactory;
import datamodules.MobileDataLoaderFactory;
import datamodules.MobileDataRepositoryFactory;
import datamodules.MobileDataStoreFactory;
import datamodules.TrustedContactDataModule;

import loader.MobileDataLoader;

import contacts.ContactRepository;

import preferences.ContactPreferences;

import userprofile.UserProfileCache;
import userprofile.UserProfileLoader;

import dagger.internal.Preconditions;

import trustedcontactnavigation.MiraTorNavigator;

import tracking.Tracker;

import repository.DetailRepository;

import injection.ComponentKey;
import injection.Injector;

import base.Presenter;

public final class DaggerMiraTorDetailActivityComponent implements MiraTorDetailActivityComponent {
    public AppComponent appComponent;
    public MiraTorDetailActivity activity;
    /**
     * These DoubleCheck providers are set once in initialize. After the first get(), each returns
     * the same instance for the life of this component.
     */
    public Provider<MobileDataCache<String, MobileData>> mobileDataCacheProvider;
    public Provider<MobileDataLoader<String, MobileData>> mobileDataLoaderProvider;
    public Provider<MobileDataRepository<String, MobileData>> mobileDataRepositoryProvider;
    public Provider<MobileDataStore<String, MobileData>> mobileDataStoreProvider;
    public MiraTorDetailInjectorProvider injectorProvider;
    public MiraTorDetailModule miraTorDetailModule;
    public MiraTorDetailNavigationModule navigationModule;
    public MiraTorRepositoryModule repositoryModule;
    public Provider<UserProfileCache<String, DomainUserProfile>> userProfileCacheProvider;
    public Provider<UserProfileLoader<String, DomainUserProfile>> userProfileLoaderProvider;
    /**
     * These adapters are not memoized themselves; each get() asks the AppComponent again.
     */
    public ContactPreferencesProvider contactPreferencesProvider;
    public LocalStorageProvider localStorageProvider;
    public KeyValueStoreProvider keyValueStoreProvider;
    public ContactRepositoryProvider contactRepositoryProvider;
    public TrackerProvider trackerProvider;
    /**
     * These two factories are not wrapped in DoubleCheck. useCaseFactory feeds only
     * serviceFactory, and serviceFactory feeds only the user-profile cache factory.
     */
    public MiraTorUseCaseFactory useCaseFactory;
    public MiraTorServiceFactory serviceFactory;

    public static final class Builder implements MiraTorDetailActivityComponent.MiraTorDetailActivityBuilder {
        public MiraTorDetailActivity activity;
        public AppComponent appComponent;
        /**
         * dataModule and miraTorDataModule are read only inside initialize and are not kept on the
         * component.
         */
        public MiraTorDetailDataModule dataModule;
        public MiraTorDetailModule miraTorDetailModule;
        public MiraTorDetailNavigationModule navigationModule;
        public MiraTorRepositoryModule repositoryModule;
        public TrustedContactDataModule miraTorDataModule;

        private Builder() {
        }

        @Override // com.cydaza.rider.presentation.mirator.MiraTorDetailActivityComponent.MiraTorDetailActivityBuilder
        public Builder activity(MiraTorDetailActivity miraTorDetailActivity) {
            this.activity = Preconditions.checkNotNull(miraTorDetailActivity);
            return this;
        }

        @Override // com.cydaza.rider.presentation.mirator.MiraTorDetailActivityComponent.MiraTorDetailActivityBuilder
        public MiraTorDetailActivityComponent build() {
            // All five modules get a default instance when unset, since this builder has no
            // setters for them.
            if (this.dataModule == null) {
                this.dataModule = new MiraTorDetailDataModule();
            }
            if (this.miraTorDetailModule == null) {
                this.miraTorDetailModule = new MiraTorDetailModule();
            }
            if (this.navigationModule == null) {
                this.navigationModule = new MiraTorDetailNavigationModule();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new MiraTorRepositoryModule();
            }
            if (this.miraTorDataModule == null) {
                this.miraTorDataModule = new TrustedContactDataModule();
            }
            // The required inputs are checked after the defaults, AppComponent first, so with both
            // missing the message names only AppComponent.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.activity == null) {
                throw new IllegalStateException(MiraTorDetailActivity.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerMiraTorDetailActivityComponent(this);
            }
        }

        @Override // com.cydaza.rider.presentation.mirator.MiraTorDetailActivityComponent.MiraTorDetailActivityBuilder
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public static MiraTorDetailActivityComponent.MiraTorDetailActivityBuilder builder() {
        return new Builder();
    }

    public final DetailRepository detailRepository() {
        // A new repository on each call, built on a fresh gateway() plus the AppComponent's user
        // and settings repositories. Either repository being null throws NullPointerException.
        return MiraTorRepositoryFactory.provide(this.repositoryModule, gateway(), Preconditions.checkNotNull(this.appComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    public final MiraTorGateway gateway() {
        // A new gateway on each call, but both loaders come from memoized providers. Every gateway
        // this component builds therefore shares the same mobile-data loader and the same
        // user-profile loader.
        return MiraTorGatewayFactory.provide(this.repositoryModule, this.mobileDataLoaderProvider.get(), this.userProfileLoaderProvider.get());
    }

    public final Map<Class<? extends ComponentKey>, Provider<Injector<?>>> injectors() {
        // A new single-entry immutable map on each call. Its one entry maps
        // MiraTorDetailKey to the injector provider built from the data module.
        return ImmutableMap.of(MiraTorDetailKey.class, this.injectorProvider);
    }

    public final MiraTorDetailDependencies dependencies() {
        // Arguments are evaluated left to right: navigator(), the screen gateway, useCase() with
        // its own presenter, then detailRepository(). navigator() and detailRepository() each call
        // gateway(), so one dependencies object is built over two gateway instances that share the
        // cached loaders.
        return MiraTorDetailDependenciesFactory.provide(this.miraTorDetailModule, navigator(), Preconditions.checkNotNull(this.appComponent.screenGateway(), "Cannot return null from a non-@Nullable component method"), useCase(), detailRepository());
    }

    public final Presenter presenter() {
        // A new presenter on each call, given analytics, storage and this activity. A null
        // analytics or storage value throws NullPointerException.
        return MiraTorDetailPresenterFactory.provide(this.miraTorDetailModule, Preconditions.checkNotNull(this.appComponent.analytics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.storage(), "Cannot return null from a non-@Nullable component method"), this.activity);
    }

    public final TrustedContactDetailUseCase useCase() {
        // Calls presenter() itself, so every use case gets its own freshly built presenter.
        return MiraTorDetailUseCaseFactory.provide(this.miraTorDetailModule, Preconditions.checkNotNull(this.appComponent.useCaseExecutor(), "Cannot return null from a non-@Nullable component method"), presenter());
    }

    public final MiraTorNavigator navigator() {
        // Reads the same settings and user repositories as detailRepository(), in the opposite
        // argument order, and builds another fresh gateway.
        return MiraTorNavigatorFactory.provide(this.navigationModule, Preconditions.checkNotNull(this.appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), gateway());
    }

    public final void initialize(Builder builder) {
        // The order of the lines below follows their dependencies. Each provider is created only
        // after every provider handed to it, otherwise a still-null field would go into a factory.
        // injectorProvider is the only consumer of dataModule.
        this.injectorProvider = MiraTorDetailInjectorProvider.create(builder.dataModule);
        this.miraTorDetailModule = builder.miraTorDetailModule;
        this.navigationModule = builder.navigationModule;
        this.appComponent = builder.appComponent;
        this.repositoryModule = builder.repositoryModule;
        this.contactPreferencesProvider = new ContactPreferencesProvider(builder.appComponent);
        // ContactPreferences feeds both this store and the mobile-data repository two steps later,
        // so its adapter must already exist here.
        this.mobileDataStoreProvider = DoubleCheck.provider(MobileDataStoreFactory.create(builder.miraTorDataModule, this.contactPreferencesProvider));
        this.localStorageProvider = new LocalStorageProvider(builder.appComponent);
        this.mobileDataCacheProvider = DoubleCheck.provider(MobileDataCacheFactory.create(builder.miraTorDataModule));
        // The repository needs the preferences, local storage and the memoized cache, which is why
        // those three are created first.
        this.mobileDataRepositoryProvider = DoubleCheck.provider(MobileDataRepositoryFactory.create(builder.miraTorDataModule, this.contactPreferencesProvider, this.localStorageProvider, this.mobileDataCacheProvider));
        // The loader takes the memoized store and repository providers. Every gateway() call later
        // reads this loader.
        this.mobileDataLoaderProvider = DoubleCheck.provider(MobileDataLoaderFactory.create(builder.miraTorDataModule, this.mobileDataStoreProvider, this.mobileDataRepositoryProvider));
        this.keyValueStoreProvider = new KeyValueStoreProvider(builder.appComponent);
        this.contactRepositoryProvider = new ContactRepositoryProvider(builder.appComponent);
        this.trackerProvider = new TrackerProvider(builder.appComponent);
        // Contact repository and tracker adapters feed useCaseFactory, which feeds serviceFactory,
        // which in turn feeds the memoized user-profile cache.
        this.useCaseFactory = MiraTorUseCaseFactory.create(builder.repositoryModule, this.contactRepositoryProvider, this.trackerProvider);
        this.serviceFactory = MiraTorServiceFactory.create(builder.repositoryModule, this.useCaseFactory);
        this.userProfileCacheProvider = DoubleCheck.provider(MiraTorCacheFactory.create(builder.repositoryModule, this.serviceFactory));
        // The user-profile loader combines the key-value store adapter with that cache, so both
        // must be created before this line.
        this.userProfileLoaderProvider = DoubleCheck.provider(MiraTorStateFactory.create(builder.repositoryModule, this.keyValueStoreProvider, this.userProfileCacheProvider));
        // The activity is copied last because none of the providers above take it; only
        // presenter() reads it.
        this.activity = builder.activity;
    }

    @CanIgnoreReturnValue
    public final MiraTorDetailActivity injectActivity(MiraTorDetailActivity miraTorDetailActivity) {
        // Injectors are set before dependencies() runs. If building the dependencies throws on a
        // null AppComponent value, the activity keeps the injectors but gets no dependencies.
        MiraTorDetailMembersInjector.injectInjectors(miraTorDetailActivity, injectors());
        MiraTorDetailMembersInjector.injectDependencies(miraTorDetailActivity, dependencies());
        return miraTorDetailActivity;
    }

    @Override // com.cydaza.rider.presentation.mirator.MiraTorDetailActivityComponent
    public void inject(MiraTorDetailActivity miraTorDetailActivity) {
        injectActivity(miraTorDetailActivity);
    }

    public DaggerMiraTorDetailActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Adapter for AppComponent.contactPreferences(), read on each get() rather than at
     * construction. It is handed to both the mobile-data store and repository factories.
     */
    public static class ContactPreferencesProvider implements Provider<ContactPreferences> {
        public final AppComponent appComponent;

        public ContactPreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public ContactPreferences get() {
            return Preconditions.checkNotNull(this.appComponent.contactPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.contactRepository(), used only by useCaseFactory. A null result
     * throws NullPointerException on get().
     */
    public static class ContactRepositoryProvider implements Provider<ContactRepository> {
        public final AppComponent appComponent;

        public ContactRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public ContactRepository get() {
            return Preconditions.checkNotNull(this.appComponent.contactRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.userProfileStore() to a String-to-DomainUserProfile key-value store for
     * the memoized user-profile loader.
     */
    public static class KeyValueStoreProvider implements Provider<KeyValueStore<String, DomainUserProfile>> {
        public final AppComponent appComponent;

        public KeyValueStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public KeyValueStore<String, DomainUserProfile> get() {
            return Preconditions.checkNotNull(this.appComponent.userProfileStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.localStorage(), handed only to the mobile-data repository factory.
     */
    public static class LocalStorageProvider implements Provider<LocalStorage> {
        public final AppComponent appComponent;

        public LocalStorageProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public LocalStorage get() {
            return Preconditions.checkNotNull(this.appComponent.localStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for AppComponent.tracker(), handed only to useCaseFactory alongside the contact
     * repository.
     */
    public static class TrackerProvider implements Provider<Tracker> {
        public final AppComponent appComponent;

        public TrackerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public Tracker get() {
            return Preconditions.checkNotNull(this.appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
