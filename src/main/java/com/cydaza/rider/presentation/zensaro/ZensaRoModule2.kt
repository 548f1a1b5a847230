/*
 * Dagger module that gives each labels screen its presenter. The confirmation, search and
 * text-label presenters are each built around the JourneyFunnel from the graph, and the search
 * presenter also gets GarneViaSearch and ZensaRoNavigator. All three are exposed as
 * BasePresenter<*>, so callers see only the base type.
 */
package com.cydaza.rider.presentation.zensaro

import app.presentation.base.BasePresenter
import dagger.Module
import dagger.Provides
import journey.labels.GarneViaSearch
import garnevia.search.view.GarneViaSearchPresenter
import journeytextlabel.JourneyTextLabelPresenter
import presentation.zensaro.confirmation.ZensaRoConfirmationPresenter

/**
 * Also installs the bindings of ZensaRoDataModule.
 */
@Module(includes = [ZensaRoDataModule::class])
class ZensaRoPresentersModule {

    @Provides fun provideConfirmationPresenter(
        funnel: JourneyFunnel
    ): BasePresenter<*> = ZensaRoConfirmationPresenter(funnel)

    @Provides fun provideGarneViaSearchPresenter(
        searchLabels: GarneViaSearch,
        funnel: JourneyFunnel,
        zensaRoNavigator: ZensaRoNavigator
    ): BasePresenter<*> = GarneViaSearchPresenter(
        searchLabels = searchLabels,
        funnel = funnel,
        zensaRoNavigator = zensaRoNavigator
    )

    @Provides fun provideJourneyTextLabelPresenter(
        funnel: JourneyFunnel
    ): BasePresenter<*> = JourneyTextLabelPresenter(funnel)
}
