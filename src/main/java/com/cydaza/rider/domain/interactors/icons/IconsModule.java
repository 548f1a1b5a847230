/*
 * Binds the FetchVehicleIcons interface to its injectable interactor, so consumers depend only on
 * the interface.
 */
package com.cydaza.rider.domain.interactors.icons;

import dagger.Provides;

/**
 * Module to provide icon interactors
 */
@dagger.Module(
        complete = false,
        library = true
)
public class IconsModule {
    @Provides
    FetchVehicleIcons provideFetchVehicleIconsInteractor(final FetchVehicleIconsInteractor interactor){
        return interactor;
    }
}
