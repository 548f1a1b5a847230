/*
 * Routes four resolved collaborators into ShareLocationModule.provideShareLocationService and
 * returns the ShareLocationUseCase it produces. It shares the ShareLocationRepository input type
 * with JourneyStatusRepositoryFactory and SyncLocationUseCaseFactory. Construction only stores
 * references, and every dependency is looked up when get() runs.
 */
package com.cydaza.rider.presentation.states.injector;

import app.deviceposition.DevicePositionSource;
import app.domain.geo.ShareLocationRepository;
import app.domain.geo.ShareLocationUseCase;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.alvalin.AlvaLinPresenter;
import app.util.TimerFactory;

/**
 * Assembles ShareLocationUseCase from a timer factory, the share-location repository, the device
 * position source and the ride-hailing presenter. AlvaLinPresenter is also an input to
 * StatesCollectorSourceFactory.
 */
public final class ShareLocationUseCaseFactory
implements c_2<ShareLocationUseCase> {
    public final ShareLocationModule shareLocationModule;
    /**
     * Supplies the TimerFactory, the first argument of the module call.
     */
    public final Provider<TimerFactory> timerFactoryProvider;
    public final Provider<ShareLocationRepository> repositoryProvider;
    /**
     * Supplies the device position source, the third module argument.
     */
    public final Provider<DevicePositionSource> devicePositionSourceProvider;
    /**
     * Supplies the presenter that is passed last to the module.
     */
    public final Provider<AlvaLinPresenter> alvaLinPresenterProvider;

    public ShareLocationUseCaseFactory(ShareLocationModule shareLocationModule, Provider<TimerFactory> timerFactoryProvider, Provider<ShareLocationRepository> repositoryProvider, Provider<DevicePositionSource> devicePositionSourceProvider, Provider<AlvaLinPresenter> alvaLinPresenterProvider) {
        this.shareLocationModule = shareLocationModule;
        this.timerFactoryProvider = timerFactoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.devicePositionSourceProvider = devicePositionSourceProvider;
        this.alvaLinPresenterProvider = alvaLinPresenterProvider;
    }

    public static ShareLocationUseCaseFactory create(ShareLocationModule shareLocationModule, Provider<TimerFactory> timerFactoryProvider, Provider<ShareLocationRepository> repositoryProvider, Provider<DevicePositionSource> devicePositionSourceProvider, Provider<AlvaLinPresenter> alvaLinPresenterProvider) {
        return new ShareLocationUseCaseFactory(shareLocationModule, timerFactoryProvider, repositoryProvider, devicePositionSourceProvider, alvaLinPresenterProvider);
    }

    public static ShareLocationUseCase provide(ShareLocationModule shareLocationModule, TimerFactory timerFactory, ShareLocationRepository shareLocationRepository, DevicePositionSource devicePositionSource, AlvaLinPresenter alvaLinPresenter) {
        // Takes resolved values in the order provideShareLocationService expects: timer factory,
        // repository, device position source, presenter.
        return Preconditions2.checkProvidesReturn(shareLocationModule.provideShareLocationService(timerFactory, shareLocationRepository, devicePositionSource, alvaLinPresenter));
    }

    @Override
    public ShareLocationUseCase get() {
        // The four providers are resolved left to right before the module is called. An exception
        // from any of them stops the rest, and the module method never runs.
        return ShareLocationUseCaseFactory.provide(this.shareLocationModule, this.timerFactoryProvider.get(), this.repositoryProvider.get(), this.devicePositionSourceProvider.get(), this.alvaLinPresenterProvider.get());
    }
}
