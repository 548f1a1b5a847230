package com.cydaza.rider.presentation.repeatjourney.injector

import app.miverio.MiveRioResource
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.presentation.belberex.injector.BelbeRexActivityModule
import dagger.Module
import dagger.Provides
import journeymodel.RepeatQuaneVan
import journeyviewmodel.RepeatJourneyViewModel
import scheduling.SchedulerProvider2
import viewmodelfactory.ViewModelFactory

/**
 * The repeat-journey screen's view model, from the rider's graph: the history pages as the previous-journeys
 * screen reads them, and the journey being built on the home screen.
 */
@Module
class RepeatJourneyActivityModule {

    @Provides
    fun provideViewModelFactory(
        miveRioResource: MiveRioResource,
        schedulerProvider: SchedulerProvider2,
        currentUser: DomainUser,
        nordaVanUIResource: NordaVanUIResource,
    ): ViewModelFactory<RepeatQuaneVan> {
        val pages = BelbeRexActivityModule().providesGetMiveRioPagesUseCase(miveRioResource, schedulerProvider)
        return ViewModelFactory { restored, source ->
            RepeatJourneyViewModel(pages, miveRioResource, currentUser.id, nordaVanUIResource, restored, source)
        }
    }
}
